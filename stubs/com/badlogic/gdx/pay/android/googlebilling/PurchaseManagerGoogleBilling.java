// Stand-in for gdx-pay's Google Play Billing purchase manager (the code's shrunk d.b.b.x.m.a.d_2); not
// the real gdx-pay library. It works over the Play Billing stand-in (d.a.a.a.d_2), whose store answers
// unpaid unless a test's own call makes it answer paid. BuyAdsListener carries the purchase steps
// inline and reads activity, skuDetails and billingClient; ServiceClickListener calls purchaseRestore.
package com.badlogic.gdx.pay.android.googlebilling;

import android.app.Activity;
import android.util.Log;

import com.badlogic.gdx.pay.Offer;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import d.a.a.a.c_2;
import d.a.a.a.d_2;
import d.a.a.a.g;
import d.a.a.a.l;

public class PurchaseManagerGoogleBilling implements PurchaseManager {
    private static final String TAG = "GdxPay/GoogleBilling";

    /** The activity a purchase is started from. */
    public final Activity activity;
    /** What the store answered about each offer, by item id; empty until install fetches it. */
    public final Map<String, l> skuDetails = new ConcurrentHashMap<>();
    /** The billing client; purchase results come back to onPurchasesUpdated. */
    public final c_2 billingClient;

    private volatile PurchaseObserver observer;

    public PurchaseManagerGoogleBilling(Activity activity) {
        this.activity = activity;
        this.billingClient = new d_2(activity, this::onPurchasesUpdated);
    }

    @Override
    public void install(PurchaseObserver observer, PurchaseManagerConfig config, boolean autoFetchInformation) {
        this.observer = observer;
        d_2 client = (d_2) billingClient;
        // The connection is made in line and handleInstall is never called, whereas gdx-pay's
        // manager reports a finished install to the observer.
        client.startConnection();
        if (autoFetchInformation) {
            for (int n = 0; n < config.getOfferCount(); n++) {
                Offer offer = config.getOffer(n);
                l details = client.querySkuDetails(offer.getIdentifier(), "inapp");
                if (details != null) {
                    skuDetails.put(offer.getIdentifier(), details);
                }
            }
        }
    }

    @Override
    public void purchaseRestore() {
        PurchaseObserver current = observer;
        if (current == null) {
            Log.w(TAG, "purchaseRestore: not installed, nothing asked of the store");
            return;
        }
        List<String> owned = ((d_2) billingClient).queryPurchases();
        Transaction[] transactions = new Transaction[owned.size()];
        for (int n = 0; n < transactions.length; n++) {
            transactions[n] = transaction(owned.get(n));
        }
        current.handleRestore(transactions);
    }

    /** Where the billing client reports the end of a purchase: the items bought, or why none was. */
    private void onPurchasesUpdated(g result, List<String> purchasedSkus) {
        PurchaseObserver current = observer;
        if (current == null) {
            Log.w(TAG, "Purchase result " + result.getResponseCode() + " with no observer installed");
            return;
        }
        // Every response code other than 0 goes to handlePurchaseError here, a cancelled purchase
        // included; gdx-pay calls handlePurchaseCanceled when the user cancels.
        if (result.getResponseCode() == 0) {
            if (purchasedSkus != null) {
                for (String sku : purchasedSkus) {
                    // This stub neither acknowledges nor consumes the purchase, unlike gdx-pay's
                    // Google Billing manager.
                    current.handlePurchase(transaction(sku));
                }
            }
        } else {
            current.handlePurchaseError(new Exception("Purchase failed, response code "
                    + result.getResponseCode() + ": " + result.getDebugMessage()));
        }
    }

    private static Transaction transaction(String sku) {
        Transaction transaction = new Transaction();
        transaction.setIdentifier(sku);
        return transaction;
    }
}
