/*
 * Content whose body is written to an output object through a suspend-style call that takes a
 * Continuation.
 */
package app.http.content;

import coroutine.Continuation;

import io.ktor.utils.io.K;

import org.jetbrains.annotations.NotNull;

public abstract class SuspendableContent extends Content {
    //suspend
    public abstract Object writeTo(@NotNull K out, @NotNull Continuation continuation);
}
