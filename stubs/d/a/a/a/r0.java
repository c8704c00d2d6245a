// Stand-in for one of Play Billing's buy-intent requests (the one with extra parameters), under the
// code's shrunk name d.a.a.a.r0; not the real Play Billing library. Asks the stand-in store (d_2) for
// the buy intent of one SKU.
package d.a.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class r0 implements Callable<Bundle> {
    private final d_2 client;
    private final l sku;

    /** Version, type, parameters and extras are not read: the stand-in store answers the same. */
    public r0(d_2 client, int apiVersion, l sku, String skuType, f flowParams, Bundle extras) {
        this.client = client;
        this.sku = sku;
    }

    @Override
    public Bundle call() {
        return client.buyIntent(sku);
    }
}
