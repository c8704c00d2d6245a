/*
 * Holds the purchase manager and supplies an observer that turns completed purchases and restores
 * into stored preferences. Only the ads product has an effect: it sets iap_remove_ads.
 */
package app.store;

import app.game.HazardsGame;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;

public class StoreHandler {

	public final PurchaseManager manager;

	public StoreHandler(final PurchaseManager manager) {
		this.manager = manager;

	}

	public class PurchaseListener implements PurchaseObserver {

		@Override
		public void handlePurchase(Transaction transaction) {
			// Any transaction whose h field is set is ignored and grants nothing.
			if (transaction.h != null) {
				return;
			}
			// Any identifier other than ads is silently ignored.
			if (transaction.getIdentifier().equals("ads")) {
				HazardsGame.log("Remove ads purchased");
				HazardsGame game = HazardsGame.getInstance();
				game.preferences.putBoolean("iap_remove_ads", true);
			}
		}

		@Override
		public void handleRestore(Transaction[] transactions) {
			// What the store says is owned is granted as a purchase is.
			for (Transaction transaction : transactions) {
				// Restored transactions go through the same checks as new purchases.
				handlePurchase(transaction);
			}
		}

	}
}
