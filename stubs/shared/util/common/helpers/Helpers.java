// Stand-in for a Play Billing library helper (shrunk into shared.util.common.helpers.Helpers); not
// the real library. Makes the extras bundle the billing code starts from.
package shared.util.common.helpers;

import android.os.Bundle;

public class Helpers {
    public static Bundle bundleWithString(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
