/*
 * A ContentBase that also keeps a caller-supplied body loader; the headers and header loader go to
 * the superclass constructor, which sets up the header parsers.
 */
package app.http.content;

import http.Headers;

import org.jetbrains.annotations.NotNull;

public final class DerivedContent extends ContentBase {

    @NotNull
    public final functions.Producer loader;

    public DerivedContent(@NotNull functions.Producer loader, @NotNull functions.Producer headersLoader, @NotNull Headers headers) {
        super(headersLoader, headers);
        this.loader = loader;
    }
}
