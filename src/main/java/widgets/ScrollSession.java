/*
 * Immutable pair of a ScrollMode and the Task tied to it, both fixed at construction.
 */
package widgets;

import coroutine.context.Task;

public final class ScrollSession {
    public final Task continuation;
    public final ScrollMode mode;

    public ScrollSession(ScrollMode mode, Task task) {
        this.mode = mode;
        this.continuation = task;
    }

}
