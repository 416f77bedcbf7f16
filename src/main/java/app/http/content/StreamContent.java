/*
 * Streams a body by handing the output channel to a WriteBody callback, with a fixed content type,
 * no known length and no multipart part. writeTo runs in suspend style: it either passes back the
 * suspension marker so the caller can resume later, or reports completion with Unit.
 */
package app.http.content;

import kotlin.Unit;

import coroutine.Continuation;

import http.ContentType;
import http.Multipart;

import intrinsics.SuspendState;

import io.ktor.utils.io.K;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import writer.WriteBody;

public final class StreamContent extends SuspendableContent {

    @NotNull
    public final WriteBody source;

    @NotNull
    public final ContentType contentType;

    public StreamContent(@NotNull WriteBody source, @NotNull ContentType contentType) {
        this.source = source;
        this.contentType = contentType;
    }

    @Nullable
    @Override
    public Long contentLength() {
        return null;
    }

    @NotNull
    @Override
    public ContentType contentType() {
        return contentType;
    }

    @Nullable
    @Override
    public Multipart multipart() {
        return null;
    }

    @Nullable
    @Override
    public Object writeTo(@NotNull K k, @NotNull Continuation continuation) {
        // The callback's own return value is discarded unless it is the suspension marker; a
        // callback returning any other value still makes writeTo return Unit.INSTANCE.
        final Object result = source.invoke(k, continuation);
        return (result == SuspendState.COROUTINE_SUSPENDED) ? result : Unit.INSTANCE;
    }
}
