/*
 * Keeps a header set and a header loader, and at construction creates two lazily evaluated
 * HeaderParser instances over itself under LazyMode.NONE.
 */
package app.http.content;

import app.ui4.UiHelpers;

import base.LazyMode;

import http.Headers;

import org.jetbrains.annotations.NotNull;

public abstract class ContentBase {

    public final functions.Producer headersLoader;

    @NotNull
    public final Headers headers;

    public ContentBase(functions.Producer headersLoader, @NotNull Headers headers) {
        this.headersLoader = headersLoader;
        // Fields are assigned before the parsers are created, because the parsers read
        // source.headers.
        this.headers = headers;
        // lazy parsers for the Content-Disposition and Content-Type headers
        UiHelpers.createPolicy(LazyMode.NONE, new HeaderParser(this, 0));
        // Index 1 reaches HeaderParser's default branch; any non-zero index would behave the same.
        UiHelpers.createPolicy(LazyMode.NONE, new HeaderParser(this, 1));
    }

}
