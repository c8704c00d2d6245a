// Stand-in for Play services' task implementation, under the code's shrunk name d.d.b.b.l.e0 (its
// real name is internal); not the real Play services SDK. Every stand-in task is finished when made: with a result or an error.
package d.d.b.b.l;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class e0<T> extends Task<T> {
    private final T result;
    private final Exception error;

    private e0(T result, Exception error) {
        this.result = result;
        this.error = error;
    }

    public static <T> e0<T> succeeded(T result) {
        return new e0<>(result, null);
    }

    public static <T> e0<T> failed(Exception error) {
        return new e0<>(null, error);
    }

    /** Runs the listener on the executor with the result if the task succeeded; otherwise never. */
    public Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
        if (error == null) {
            executor.execute(() -> listener.onSuccess(result));
        }
        return this;
    }
}
