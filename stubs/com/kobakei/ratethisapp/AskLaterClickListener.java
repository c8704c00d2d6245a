// Stand-in for the rate-this-app library's "later" button listener (an unnamed class in
// the library); not the real library. Asks again once the configured days have passed.
package com.kobakei.ratethisapp;

import android.content.Context;
import android.content.DialogInterface;

public class AskLaterClickListener implements DialogInterface.OnClickListener {
    public final Context context;

    public AskLaterClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // No sCallback method is called here; the library reports this choice to its callback.
        RateThisApp.askLater(context);
    }
}
