// Stand-in for one of Play Billing's buy-intent requests, under the code's shrunk name d.a.a.a.p; not
// the real Play Billing library. Asks the stand-in store (d_2) for the buy intent of one SKU.
package d.a.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class p implements Callable<Bundle> {
    private final d_2 client;
    private final l sku;

    /** The type is not read: the stand-in store answers the same for every type. */
    public p(d_2 client, l sku, String skuType) {
        this.client = client;
        this.sku = sku;
    }

    @Override
    public Bundle call() {
        return client.buyIntent(sku);
    }
}
