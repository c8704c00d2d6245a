// Stand-in for a transport library's redirect strategy (shrunk name d.d.b.a.e.c_2); not the real library.
package d.d.b.a.e;

import d.d.b.a.f.p.a_2;

/** The strategy of following a response's redirect with the same request body and key. */
public class c_2 implements a_2<d_2.a_2, d_2.b_2> {
}
