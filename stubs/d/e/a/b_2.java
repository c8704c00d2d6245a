// Stand-in for the rate-this-app library's "rate" button listener (shrunk name d.e.a.b_2); not the
// real library. Opens the store page and stops asking.
package d.e.a;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class b_2 implements DialogInterface.OnClickListener {
    public final Context context;

    public b_2(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(g.e.a)));
        g.optOut(context);
    }
}
