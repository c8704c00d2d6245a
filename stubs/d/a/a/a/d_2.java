// Stand-in for Play Billing's billing client, under the code's shrunk name d.a.a.a.d_2; not the real
// Play Billing library, which no registry here serves. Its store side lives here too, since no Play
// Store is on this machine: the store answers unpaid - a buy request gets response code 3 (billing
// unavailable) and nothing is bought - unless a test's own call setPaidForTest(true) makes it answer
// paid. Nothing in main code or the start calls setPaidForTest.
// A paid buy request answers 0 with a BUY_INTENT; the purchase completes once ProxyBillingActivity
// (started by BuyAdsListener) has run: it broadcasts to this client, which reports the bought item.
package d.a.a.a;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.BiConsumer;

public class d_2 extends c_2 {
    private static final String TAG = "BillingClient";
    /** Sent by ProxyBillingActivity once the buy screen it stands for has run. */
    public static final String PURCHASES_UPDATED = "d.a.a.a.stand-in.PURCHASES_UPDATED";

    // The store side: whether it takes payment, items bought (their ids), buy intents handed out.
    private static boolean paid;
    private static final List<String> owned = new ArrayList<>();
    private static final List<String> awaitingProxy = new ArrayList<>();

    /** Library version sent with each buy request. */
    public final String b = "stand-in";
    /** The context the client was made with. */
    public final Context e;
    /**
     * What the store connection supports, set on connecting: i subscriptions, j subscription
     * update, l extra buy parameters, n pending purchases, r multi-item purchases. s: pending
     * purchases enabled by the app (never, here).
     */
    public boolean i, j, l, n, r, s;
    /** Account name sent with a buy request; none. */
    public String u;

    private final BiConsumer<g, List<String>> purchasesUpdated;
    private volatile boolean ready;
    private ExecutorService executor;

    /** purchasesUpdated receives each purchase result: the result and the item ids bought (or null). */
    public d_2(Context context, BiConsumer<g, List<String>> purchasesUpdated) {
        this.e = context;
        this.purchasesUpdated = purchasesUpdated;
    }

    /** For tests only: paid makes the store take payment; unpaid (the default) also forgets what was bought. */
    public static void setPaidForTest(boolean paidForTest) {
        synchronized (d_2.class) {
            paid = paidForTest;
            if (!paidForTest) {
                owned.clear();
                awaitingProxy.clear();
            }
        }
    }

    /** Whether the client is connected to the store. */
    public boolean a() {
        return ready;
    }

    /** Connects to the store and listens for ProxyBillingActivity's broadcast. */
    public void startConnection() {
        // Connects at once, with no listener, so a() is already true on return; Play Billing's
        // startConnection takes a BillingClientStateListener and reports the setup result later.
        if (ready) {
            return;
        }
        // Every feature is marked as supported whatever the device, whereas Play Billing's client
        // asks the Play Store service which features it supports.
        i = true;
        j = true;
        l = true;
        n = true;
        r = true;
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                completePurchases();
            }
        };
        IntentFilter filter = new IntentFilter(PURCHASES_UPDATED);
        Context app = e.getApplicationContext() != null ? e.getApplicationContext() : e;
        if (Build.VERSION.SDK_INT >= 33) {
            app.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            app.registerReceiver(receiver, filter);
        }
        ready = true;
    }

    /** Asks the store about one item; it answers for any item the program sells. */
    public l querySkuDetails(String sku, String type) {
        try {
            // Only the id, type and package name are given; Play Billing's SkuDetails also carry
            // the price, title and description from the store.
            JSONObject json = new JSONObject();
            json.put("productId", sku);
            json.put("type", type);
            json.put("packageName", e.getPackageName());
            return new l(json.toString());
        } catch (JSONException ex) {
            Log.w(TAG, "Cannot describe " + sku, ex);
            return null;
        }
    }

    /** The ids of the items the store says are bought. */
    public List<String> queryPurchases() {
        synchronized (d_2.class) {
            // Gives only item ids, where Play Billing gives Purchase records with purchase tokens
            // and states.
            return new ArrayList<>(owned);
        }
    }

    /** Runs a store request off the calling thread. The caller waits with its own limit; onTimeout is not used. */
    public Future c(Callable callable, long timeoutMillis, Runnable onTimeout) {
        synchronized (this) {
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor(task -> {
                    Thread thread = new Thread(task, "billing-stand-in");
                    thread.setDaemon(true);
                    return thread;
                });
            }
        }
        return executor.submit(callable);
    }

    /** Reports a purchase result with no items bought. */
    public void b(g result) {
        purchasesUpdated.accept(result, null);
    }

    /** The store's answer to a buy request (see p, q0, r0). */
    Bundle buyIntent(l sku) {
        Bundle bundle = new Bundle();
        synchronized (d_2.class) {
            if (!paid) {
                bundle.putInt("RESPONSE_CODE", 3);
                bundle.putString("DEBUG_MESSAGE", "Unpaid: the stand-in store takes no payment on this machine.");
                return bundle;
            }
            awaitingProxy.add(sku.a());
        }
        Intent buyScreen = new Intent("d.a.a.a.stand-in.BUY").setPackage(e.getPackageName()).putExtra("sku", sku.a());
        bundle.putInt("RESPONSE_CODE", 0);
        bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(e, 0, buyScreen, PendingIntent.FLAG_IMMUTABLE));
        return bundle;
    }

    private void completePurchases() {
        List<String> bought;
        synchronized (d_2.class) {
            bought = new ArrayList<>(awaitingProxy);
            awaitingProxy.clear();
            owned.addAll(bought);
        }
        if (bought.isEmpty()) {
            return;
        }
        g.a_2 builder = g.a();
        builder.a = 0;
        purchasesUpdated.accept(builder.a(), bought);
    }
}
