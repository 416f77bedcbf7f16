/*
 * Base for outgoing bodies. Subclasses must supply contentLength, which may return null, and may
 * override the content type and multipart hooks, which return null by default.
 */
package app.http.content;

import http.ContentType;
import http.DefaultHeaders;
import http.HeaderValues;
import http.Multipart;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class Content {

    @Nullable
    public abstract Long contentLength();

    @NotNull
    public HeaderValues defaultContentType() {
        // Unless overridden, every subclass shares this one singleton header set.
        return DefaultHeaders.INSTANCE;
    }

    @Nullable
    public ContentType contentType() {
        return null;
    }

    @Nullable
    public Multipart multipart() {
        return null;
    }
}
