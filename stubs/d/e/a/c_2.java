// Stand-in for the rate-this-app library's "never" button listener (shrunk name d.e.a.c_2); not the
// real library. Stops asking.
package d.e.a;

import android.content.Context;
import android.content.DialogInterface;

public class c_2 implements DialogInterface.OnClickListener {
    public final Context context;

    public c_2(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        g.optOut(context);
    }
}
