// Stand-in for gdx-pay's PurchaseManagerConfig; not the real gdx-pay library. The offers to install
// the purchase manager with (nothing in the code names it yet: the install line is still to come).
package com.badlogic.gdx.pay;

import java.util.ArrayList;
import java.util.List;

public class PurchaseManagerConfig {
    /**
     * This stub has no store parameters and no lookup of an offer by id, unlike gdx-pay's config.
     */
    private final List<Offer> offers = new ArrayList<>();

    public void addOffer(Offer offer) {
        offers.add(offer);
    }

    public int getOfferCount() {
        return offers.size();
    }

    public Offer getOffer(int index) {
        return offers.get(index);
    }
}
