// Stand-in for the Play services ads service holder (shrunk name t); not the real SDK.
package d.d.b.b.a.x;

import d.d.b.b.a.x.b.q1;

/** B is the one holder; c its view utilities. */
public class t {
    public static final t B = new t();

    public final q1 c = new q1();
}
