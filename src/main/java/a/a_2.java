// Play services' Tasks under its shortened name.
package a;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ExecutionException;

/**
 * Blocks until a Play services task finishes. A failure throws ExecutionException, an interrupt
 * throws InterruptedException, and a call on the main thread is refused.
 */
public final class a_2 {
    private a_2() {
    }

    /** Tasks.await: blocks until the task completes and gives its result. */
    public static <T> T n(Task<T> task) throws ExecutionException, InterruptedException {
        return Tasks.await(task);
    }
}
