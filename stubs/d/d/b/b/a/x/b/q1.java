// Stand-in for the Play services ads view utilities (shrunk name q1); not the real SDK.
package d.d.b.b.a.x.b;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class q1 {
    /**
     * Whether the window that holds view may show over the lock screen: its layout parameters
     * carry FLAG_SHOW_WHEN_LOCKED. The root view's parameters are read first, then those of the
     * activity's window.
     */
    @SuppressWarnings("deprecation")
    public static boolean G(View view) {
        View root = view.getRootView();
        ViewGroup.LayoutParams params = root != null ? root.getLayoutParams() : null;
        if (params instanceof WindowManager.LayoutParams) {
            return (((WindowManager.LayoutParams) params).flags
                    & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED) != 0;
        }
        Context context = view.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            if (window != null) {
                return (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED) != 0;
            }
        }
        return false;
    }
}
