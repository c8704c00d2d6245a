// Stand-in for the rate-this-app library's dismiss listener (shrunk name d.e.a.f); not the real
// library. Forgets the dialog once it is gone, so a later launch may show a new one.
package d.e.a;

import android.content.DialogInterface;

public class f implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (g.g != null) g.g.clear();
    }
}
