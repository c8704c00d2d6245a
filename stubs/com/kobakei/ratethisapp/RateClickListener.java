// Stand-in for the rate-this-app library's "rate" button listener (an unnamed class in
// the library); not the real library. Opens the store page and stops asking.
package com.kobakei.ratethisapp;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class RateClickListener implements DialogInterface.OnClickListener {
    public final Context context;

    public RateClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // No sCallback method is called here; the library reports the "rate" choice to its
        // callback.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(RateThisApp.sConfig.mUrl)));
        RateThisApp.optOut(context);
    }
}
