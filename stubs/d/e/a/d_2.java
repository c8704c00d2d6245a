// Stand-in for the rate-this-app library's "later" button listener (shrunk name d.e.a.d_2); not the
// real library. Asks again once the configured days have passed.
package d.e.a;

import android.content.Context;
import android.content.DialogInterface;

public class d_2 implements DialogInterface.OnClickListener {
    public final Context context;

    public d_2(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        g.askLater(context);
    }
}
