// Stand-in for gdx-pay's PurchaseObserver (the code's shrunk d.b.b.x.k); not the real gdx-pay library.
// The project's observer (StoreHandler.PurchaseListener) implements handlePurchase and handleRestore,
// so the error callback the stand-in purchase manager makes has an empty body here.
package com.badlogic.gdx.pay;

/**
 * Unlike gdx-pay's interface, the error and restore callbacks here default to empty bodies, and
 * the install callbacks are absent.
 */
public interface PurchaseObserver {
    /** A purchase went through; the transaction names the item bought. */
    void handlePurchase(Transaction transaction);

    /** A purchase did not go through (refused, unpaid, unknown item, no connection). */
    default void handlePurchaseError(Throwable e) {
    }

    /** The result of PurchaseManager.purchaseRestore: every item the store says is owned. */
    default void handleRestore(Transaction[] transactions) {
    }
}
