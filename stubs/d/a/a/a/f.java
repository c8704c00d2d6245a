// Stand-in for Play Billing's billing flow parameters, under the code's shrunk name d.a.a.a.f; not
// the real Play Billing library. BuyAdsListener fills the fields itself.
package d.a.a.a;

import java.util.ArrayList;

/**
 * The constructor checks nothing and callers set the public fields directly, unlike Play Billing's
 * BillingFlowParams, which is built and checked by its builder.
 */
public class f {
    /** Set when the flow carries extra parameters the client must support (client.l). */
    public boolean a;
    /** Account id. */
    public String b;
    /** SKU to replace. */
    public String c;
    /** Purchase token of the SKU replaced. */
    public String d;
    /** Profile id. */
    public String e;
    /** Proration mode, 0 for none. */
    public int f;
    /** The SKUs to buy. */
    public ArrayList<l> g;
    /** VR flow. */
    public boolean h;

    /** The argument is not read (the code passes null). */
    public f(Object unused) {
    }
}
