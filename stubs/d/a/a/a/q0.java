// Stand-in for one of Play Billing's buy-intent requests (the one replacing a SKU), under the code's
// shrunk name d.a.a.a.q0; not the real Play Billing library. Asks the stand-in store (d_2) for the
// buy intent of one SKU.
package d.a.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class q0 implements Callable<Bundle> {
    private final d_2 client;
    private final l sku;

    /** The flow parameters are not read: the stand-in store answers the same either way. */
    public q0(d_2 client, f flowParams, l sku) {
        this.client = client;
        this.sku = sku;
    }

    @Override
    public Bundle call() {
        return client.buyIntent(sku);
    }
}
