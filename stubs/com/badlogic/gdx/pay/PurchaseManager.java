// Stand-in for gdx-pay's PurchaseManager (the code's shrunk d.b.b.x.i); not the real gdx-pay library,
// which no registry here serves. It offers only what the project calls or needs to install its observer.
package com.badlogic.gdx.pay;

public interface PurchaseManager {
    /**
     * Connects to the store and hands it the observer that receives purchase results. With
     * autoFetchInformation the store is asked at once about every offer in the config (a purchase
     * can only start for an offer the store has answered about).
     */
    void install(PurchaseObserver observer, PurchaseManagerConfig config, boolean autoFetchInformation);

    /** Asks the store for the items already bought; they go to the observer's handleRestore. */
    void purchaseRestore();
}
