// Stand-in for gdx-pay's Offer; not the real gdx-pay library. One item the program sells, e.g. "ads".
package com.badlogic.gdx.pay;

public class Offer {
    /**
     * This stub holds no offer type or per-store identifiers, unlike gdx-pay's Offer.
     */
    private String identifier;

    public Offer setIdentifier(String identifier) {
        this.identifier = identifier;
        return this;
    }

    public String getIdentifier() {
        return identifier;
    }
}
