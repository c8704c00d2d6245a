// Stand-in for Play Billing's SKU details, under the code's shrunk name d.a.a.a.l; not the real Play
// Billing library. What the store answered about one item, kept as the JSON it sent.
package d.a.a.a;

import org.json.JSONException;
import org.json.JSONObject;

public class l {
    /** The JSON the store sent. */
    public final String a;
    private final JSONObject json;

    public l(String a) {
        this.a = a;
        this.json = parse(a);
    }

    private static JSONObject parse(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            // Text that is not JSON throws the unchecked IllegalArgumentException here, while Play
            // Billing's SkuDetails constructor throws the checked JSONException.
            throw new IllegalArgumentException("SKU details are not JSON: " + text, e);
        }
    }

    /** The item id, e.g. "ads". */
    public String a() {
        return json.optString("productId");
    }

    /** The item type: "inapp" or "subs". */
    public String b() {
        return json.optString("type");
    }

    /** The package the item is sold for. */
    public String c() {
        return json.optString("packageName");
    }

    /** The store's token for these details, or "" when it gave none. */
    public String d() {
        return json.optString("skuDetailsToken");
    }

    @Override
    public String toString() {
        return "SkuDetails: " + a;
    }
}
