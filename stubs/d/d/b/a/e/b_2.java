// Stand-in for a transport library's function type (shrunk name d.d.b.a.e.b_2); not the real library.
package d.d.b.a.e;

/**
 * A step that turns an input into a result. TException names the kind of failure the step stands
 * for; a declares no checked exception, as its caller EntityFactory.retry expects.
 */
public interface b_2<TInput, TResult, TException extends Throwable> {
    TResult a(TInput input);
}
