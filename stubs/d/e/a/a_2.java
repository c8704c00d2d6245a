// Stand-in for the rate-this-app library's default texts (shrunk name d.e.a.a_2); not the real
// library. It points at the app's own rate-dialog strings.
package d.e.a;

import com.belsavex.hazards2.R;

public final class a_2 {
    public static final int rta_dialog_title = R.string.rate_dialog_title;
    public static final int rta_dialog_message = R.string.rate_dialog_message;
    public static final int rta_dialog_ok = R.string.rate_dialog_ok;
    public static final int rta_dialog_no = R.string.rate_dialog_no;
    public static final int rta_dialog_cancel = R.string.rate_dialog_cancel;
}
