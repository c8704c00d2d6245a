package app.store;

import app.game.HazardsGame;
import d.b.b.x.i;
import d.b.b.x.k;
import d.b.b.x.l;

public class StoreHandler {

	public final i manager;

	public StoreHandler(final i manager) {
		this.manager = manager;

	}

	private class PurchaseListener implements k {

		@Override
		public void a(l transaction) {
			// Transactions with h set are ignored.
			if (transaction.h != null) {
				return;
			}
			// Only the "ads" id has an effect. It sets the "iap_remove_ads" preference.
			if (transaction.a.equals("ads")) {
				HazardsGame.log("Remove ads purchased");
				HazardsGame game = HazardsGame.getInstance();
				game.preferences.putBoolean("iap_remove_ads", true);
			}
		}

	}
}
