// Stand-in for the rate-this-app library's cancel listener (an unnamed class in
// the library); not the real library. A cancelled prompt counts as "later".
package com.kobakei.ratethisapp;

import android.content.Context;
import android.content.DialogInterface;

public class CancelListener implements DialogInterface.OnCancelListener {
    public final Context context;

    public CancelListener(Context context) {
        this.context = context;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // No sCallback method is called here; the library tells its callback that the prompt was
        // cancelled.
        RateThisApp.askLater(context);
    }
}
