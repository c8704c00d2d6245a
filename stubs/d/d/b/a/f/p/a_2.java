// Stand-in for a transport library's retry strategy type (shrunk name d.d.b.a.f.p.a_2); not the real library.
package d.d.b.a.f.p;

/** Marks how a failed or redirected call is retried; EntityFactory.retry does the retrying itself. */
public interface a_2<TInput, TResult> {
}
