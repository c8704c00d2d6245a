// Stand-in for the rate-this-app library's "never" button listener (an unnamed class in
// the library); not the real library. Stops asking.
package com.kobakei.ratethisapp;

import android.content.Context;
import android.content.DialogInterface;

public class OptOutClickListener implements DialogInterface.OnClickListener {
    public final Context context;

    public OptOutClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // No sCallback method is called here; the library reports the "no" choice to its callback.
        RateThisApp.optOut(context);
    }
}
