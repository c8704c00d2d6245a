// Stand-in for a transport library's HTTP request and response records (shrunk name d.d.b.a.e.d_2); not the real library.
package d.d.b.a.e;

import java.net.URL;

public class d_2 {
    /** A request: the URL it goes to (a) and the two parts it carries along (b, c). */
    public static class a_2 {
        public final URL a;
        public final Object b;
        public final Object c;

        public a_2(URL a, Object b, Object c) {
            this.a = a;
            this.b = b;
            this.c = c;
        }
    }

    /** A response: b is the URL it redirects to, or null. */
    public static class b_2 {
        public URL b;
    }
}
