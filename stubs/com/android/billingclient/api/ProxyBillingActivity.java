// Stand-in for Play Billing's ProxyBillingActivity; not the real Play Billing library. There is no
// Play Store buy screen on this machine: when started with a BUY_INTENT (which the stand-in store
// hands out only when a test has made it answer paid), it tells the billing client (d.a.a.a.d_2) at
// once that the buy screen has run, and finishes.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import d.a.a.a.d_2;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null && getIntent().hasExtra("BUY_INTENT")) {
            sendBroadcast(new Intent(d_2.PURCHASES_UPDATED).setPackage(getPackageName()));
        }
        finish();
    }
}
