/*
 * Starts a purchase for the item stored under "ads" when the bound button fires. The handler plays
 * a click, looks the item up in the Google billing purchase manager, and wraps it in a one-item
 * list and launch parameters. It then works the manager's billingClient directly: feature checks,
 * an extras Bundle, a callable awaited for at most 5000 ms, and an activity that carries the
 * returned PendingIntent. A missing item goes to HazardsGame.handlePurchaseError; later failures
 * end as a result object handed to client.b, while success only starts the activity.
 */
package app.achievements2;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.ProxyBillingActivity;
import com.badlogic.gdx.pay.InvalidItemException;
import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import app.game.HazardsGame;
import shared.util.common.helpers.Helpers;

import d.a.a.a.q0;
import d.a.a.a.r0;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyAdsListener extends ChangeListener {
    public BuyAdsListener(SettingsScreen settingsScreen) {
    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        HazardsGame.getInstance().menus.sounds.playSound("sounds/click.ogg");
        // The cast throws ClassCastException unless the assets manager is the Google billing
        // implementation, and its skuDetails map must already hold the item, since nothing here
        // queries for it.
        PurchaseManagerGoogleBilling purchaseManager = (PurchaseManagerGoogleBilling) HazardsGame.getInstance().assets.manager;
        d.a.a.a.l adsSku = purchaseManager.skuDetails.get("ads");
        // With no entry under "ads" the error is reported and the method returns before any
        // billing call or exception.
        if (adsSku == null) {
            HazardsGame.handlePurchaseError(new InvalidItemException("ads"));
            return;
        }
        d.a.a.a.c_2 billingClient = purchaseManager.billingClient;
        // Both come from the purchase manager; the activity starts the billing activity at the end
        // and supplies the PROXY_PACKAGE extra read from its own launching intent.
        Activity activity = purchaseManager.activity;
        ArrayList<d.a.a.a.l> skuList = new ArrayList<>();
        skuList.add(adsSku);
        if (skuList.isEmpty()) {
            throw new IllegalArgumentException("SkuDetails must be provided.");
        }
        for (d.a.a.a.l sku : skuList) {
            if (sku == null) {
                throw new IllegalArgumentException("SKU cannot be null.");
            }
        }
        // Only lists of two or more items are compared; the first item's b() and c() values set
        // what every other item must match, and a mismatch throws IllegalArgumentException.
        if (skuList.size() > 1) {
            d.a.a.a.l skuDetails = skuList.get(0);
            String type = skuDetails.b();
            for (d.a.a.a.l sku : skuList) {
                if (!type.equals(sku.b())) {
                    throw new IllegalArgumentException("SKUs should have the same type.");
                }
            }
            String packageName = skuDetails.c();
            for (d.a.a.a.l sku : skuList) {
                if (!packageName.equals(sku.c())) {
                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                }
            }
        }
        d.a.a.a.f flowParams = new d.a.a.a.f(null);
        // Field a turns true whenever the first item's c() string is non-empty, and the
        // extra-params check below then requires client.l; every other field is cleared, with h
        // false and f 0.
        flowParams.a = !skuList.get(0).c().isEmpty();
        flowParams.b = null;
        flowParams.e = null;
        flowParams.c = null;
        flowParams.d = null;
        flowParams.f = 0;
        flowParams.g = skuList;
        flowParams.h = false;
        d.a.a.a.d_2 client = (d.a.a.a.d_2) billingClient;
        d.a.a.a.g result;
        // Breaking out of failed keeps the result already set and goes straight to client.b;
        // breaking out of disconnected, or client.a() returning false, first sets result to x.m.
        failed: {
            disconnected: {
                if (client.a()) {
                    // The copy of flowParams.g is indexed below; its first item decides the type,
                    // package and token values sent.
                    ArrayList skus = new ArrayList<>();
                    skus.addAll(flowParams.g);
                    d.a.a.a.l skuDetails2 = (d.a.a.a.l) skus.get(0);
                    String skuType = skuDetails2.b();
                    // Each of these four checks logs a warning and leaves with its own result:
                    // subs type without client.i, a replacement without client.j, any extra
                    // parameter without client.l, several items without client.r.
                    if (skuType.equals("subs") && !client.i) {
                        d.d.b.b.i.j.a_2.g("BillingClient", "Current client doesn't support subscriptions.");
                        result = d.a.a.a.x.o;
                        break failed;
                    }
                    boolean hasSkuToReplace = flowParams.c != null;
                    if (hasSkuToReplace && !client.j) {
                        d.d.b.b.i.j.a_2.g("BillingClient", "Current client doesn't support subscriptions update.");
                        result = d.a.a.a.x.p;
                        break failed;
                    }
                    if ((flowParams.h || flowParams.b != null || flowParams.e != null || flowParams.f != 0 || flowParams.a) && !client.l) {
                        d.d.b.b.i.j.a_2.g("BillingClient", "Current client doesn't support extra params for buy intent.");
                        result = d.a.a.a.x.h;
                        break failed;
                    }
                    if (skus.size() > 1 && !client.r) {
                        d.d.b.b.i.j.a_2.g("BillingClient", "Current client doesn't support multi-item purchases.");
                        result = d.a.a.a.x.q;
                        break failed;
                    }
                    // Joins String.valueOf of each item with ", " for the log; items A and B give
                    // "A, B", and one item gives just its text.
                    String skuNames = "";
                    for (int i = 0; i < skus.size(); i++) {
                        skuNames = String.valueOf(skuNames) + String.valueOf(skus.get(i));
                        if (i < skus.size() - 1) {
                            skuNames = String.valueOf(skuNames).concat(", ");
                        }
                    }
                    d.d.b.b.i.j.a_2.d("BillingClient", "Constructing buy intent for " + skuNames + ", item type: " + skuType);
                    Callable callable;
                    // One of three callables is chosen: r0 with the extras Bundle when client.l is
                    // true, q0 when a replacement is set, otherwise p with the item and type.
                    if (client.l) {
                        boolean supportsPendingPurchases = client.n;
                        boolean pendingPurchasesEnabled = client.s;
                        Bundle extras = Helpers.bundleWithString("playBillingLibraryVersion", client.b);
                        int prorationMode = flowParams.f;
                        // Each optional key goes in only when set: prorationMode when non-zero,
                        // string values when TextUtils.isEmpty is false, so nulls and empty
                        // strings are both left out.
                        if (prorationMode != 0) {
                            extras.putInt("prorationMode", prorationMode);
                        }
                        if (!TextUtils.isEmpty(flowParams.b)) {
                            extras.putString("accountId", flowParams.b);
                        }
                        if (!TextUtils.isEmpty(flowParams.e)) {
                            extras.putString("obfuscatedProfileId", flowParams.e);
                        }
                        if (flowParams.h) {
                            extras.putBoolean("vr", true);
                        }
                        if (!TextUtils.isEmpty(flowParams.c)) {
                            extras.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{flowParams.c})));
                        }
                        if (!TextUtils.isEmpty(flowParams.d)) {
                            extras.putString("oldSkuPurchaseToken", flowParams.d);
                        }
                        // enablePendingPurchases needs both client.n and client.s to be true.
                        if (supportsPendingPurchases && pendingPurchasesEnabled) {
                            extras.putBoolean("enablePendingPurchases", true);
                        }
                        if (!skuDetails2.d().isEmpty()) {
                            extras.putString("skuDetailsToken", skuDetails2.d());
                        }
                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                        ArrayList<String> offerIdTokens = new ArrayList<>();
                        boolean hasOfferIdToken = false;
                        // Each item adds exactly one entry to offerIdTokens, an empty string when
                        // its JSON has no offer_id_token or fails to parse, so positions stay
                        // aligned with skus; skuDetailsTokens skips empty d() values.
                        for (Object item : skus) {
                            d.a.a.a.l skuDetails3 = (d.a.a.a.l) item;
                            if (!skuDetails3.d().isEmpty()) {
                                skuDetailsTokens.add(skuDetails3.d());
                            }
                            String originalJson = skuDetails3.a;
                            String offerIdToken = "";
                            try {
                                offerIdToken = new JSONObject(originalJson).optString("offer_id_token");
                            } catch (JSONException e) {
                            }
                            offerIdTokens.add(offerIdToken);
                            hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                        }
                        if (!skuDetailsTokens.isEmpty()) {
                            extras.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                        }
                        // If any item has an offer token but client.r is false the launch stops
                        // with x.i; otherwise the whole aligned list is sent.
                        if (hasOfferIdToken) {
                            if (!client.r) {
                                result = d.a.a.a.x.i;
                                break failed;
                            }
                            extras.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                        }
                        if (!TextUtils.isEmpty(skuDetails2.c())) {
                            extras.putString("skuPackageName", skuDetails2.c());
                        }
                        if (!TextUtils.isEmpty(client.u)) {
                            extras.putString("accountName", client.u);
                        }
                        // additionalSkus holds the a() value of every item after the first, so a
                        // three-item list yields two entries.
                        if (skus.size() > 1) {
                            ArrayList<String> additionalSkus = new ArrayList<>(skus.size() - 1);
                            for (int i3 = 1; i3 < skus.size(); i3++) {
                                additionalSkus.add(((d.a.a.a.l) skus.get(i3)).a());
                            }
                            extras.putStringArrayList("additionalSkus", additionalSkus);
                        }
                        // The PROXY_PACKAGE extra is copied along with that package's versionName
                        // looked up through client.e; an unknown package stores "package not
                        // found" instead of failing.
                        if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                            String stringExtra = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                            extras.putString("proxyPackage", stringExtra);
                            try {
                                extras.putString("proxyPackageVersion", client.e.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                            } catch (PackageManager.NameNotFoundException e) {
                                extras.putString("proxyPackageVersion", "package not found");
                            }
                        }
                        // Picks 9 when client.n is true, else 7 when h is true, else 6; h is
                        // always false here, so the result is 9 or 6.
                        int apiVersion = client.n ? 9 : flowParams.h ? 7 : 6;
                        callable = new r0(client, apiVersion, skuDetails2, skuType, flowParams, extras);
                    } else if (hasSkuToReplace) {
                        callable = new q0(client, flowParams, skuDetails2);
                    } else {
                        callable = new d.a.a.a.p(client, skuDetails2, skuType);
                    }
                    // The same 5000 ms bound is passed to client.c and to future.get, which throws
                    // TimeoutException once that wait runs out.
                    Future future = client.c(callable, 5000L, null);
                    try {
                        Bundle bundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                        int responseCode = d.d.b.b.i.j.a_2.a(bundle, "BillingClient");
                        String debugMessage = d.d.b.b.i.j.a_2.f(bundle, "BillingClient");
                        // A non-zero response code is turned into a result holding that code and
                        // the Bundle's debug message, handed to client.b, and the method returns
                        // without launching anything.
                        if (responseCode != 0) {
                            d.d.b.b.i.j.a_2.g("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                            d.a.a.a.g.a_2 builder = d.a.a.a.g.a();
                            builder.a = responseCode;
                            builder.b = debugMessage;
                            client.b(builder.a());
                            return;
                        }
                        // The PendingIntent under BUY_INTENT is wrapped for ProxyBillingActivity,
                        // which is started from the manager's activity.
                        Intent intent = new Intent(activity, ProxyBillingActivity.class);
                        intent.putExtra("BUY_INTENT", (PendingIntent) bundle.getParcelable("BUY_INTENT"));
                        activity.startActivity(intent);
                    } catch (TimeoutException | CancellationException e) {
                        d.d.b.b.i.j.a_2.g("BillingClient", "Time out while launching billing flow: ; for sku: " + skuNames + "; try to reconnect");
                        result = d.a.a.a.x.n;
                        break failed;
                    } catch (Exception e) {
                        d.d.b.b.i.j.a_2.g("BillingClient", "Exception while launching billing flow: ; for sku: " + skuNames + "; try to reconnect");
                        break disconnected;
                    }
                    d.a.a.a.g launchResult = d.a.a.a.x.l;
                    // The success path returns here, so client.b is not called for it.
                    return;
                }
            }
            result = d.a.a.a.x.m;
        }
        // Every path that leaves failed or disconnected reaches this call with the result it set.
        client.b(result);
    }
}
