// Stand-in for the rate-this-app library's dismiss listener (an unnamed class in
// the library); not the real library. Forgets the dialog once it is gone, so a later launch may
// show a new one.
package com.kobakei.ratethisapp;

import android.content.DialogInterface;

public class DismissListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (RateThisApp.sDialogRef != null) RateThisApp.sDialogRef.clear();
    }
}
