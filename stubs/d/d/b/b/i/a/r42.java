// Stand-in for a Play services ads request setting (shrunk name r42); not the real SDK.
package d.d.b.b.i.a;

/** I: whether the request asks for the package check at all. */
public class r42 {
    public boolean I;
}
