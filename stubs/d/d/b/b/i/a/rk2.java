// Stand-in for a Play services ads future (shrunk name rk2); not the real SDK.
package d.d.b.b.i.a;

import java.util.concurrent.CompletableFuture;

/** The result of a task that may still be running. */
public class rk2<V> extends CompletableFuture<V> {
}
