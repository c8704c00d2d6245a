// Stand-in for the rate-this-app library's cancel listener (shrunk name d.e.a.e_2); not the real
// library. A cancelled prompt counts as "later".
package d.e.a;

import android.content.Context;
import android.content.DialogInterface;

public class e_2 implements DialogInterface.OnCancelListener {
    public final Context context;

    public e_2(Context context) {
        this.context = context;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        g.askLater(context);
    }
}
