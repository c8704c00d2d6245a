// Stand-in for Guava's ListenableFuture as shrunk into androidx.work (the code's d.d.c.a.a.a_2); not
// the real library. A future; the project only passes it on.
package d.d.c.a.a;

import java.util.concurrent.Future;

public interface a_2<V> extends Future<V> {
}
