// Stand-in for the rate-this-app library's default texts, its R.string; not the real library. It
// points at the app's own rate-dialog strings.
package com.kobakei.ratethisapp;

public final class R {
    public static final class string {
        public static final int rta_dialog_title = com.belsavex.hazards2.R.string.rate_dialog_title;
        public static final int rta_dialog_message = com.belsavex.hazards2.R.string.rate_dialog_message;
        public static final int rta_dialog_ok = com.belsavex.hazards2.R.string.rate_dialog_ok;
        public static final int rta_dialog_no = com.belsavex.hazards2.R.string.rate_dialog_no;
        public static final int rta_dialog_cancel = com.belsavex.hazards2.R.string.rate_dialog_cancel;
    }
}
