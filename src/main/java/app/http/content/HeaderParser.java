/*
 * Computes one parsed header for a ContentBase on demand. invoke reads the raw string from
 * source.headers, returns null when the header is absent, and otherwise builds a
 * ContentDisposition or a parsed ContentType.
 */
package app.http.content;

import app.ui.helpers.ComposeUtils;

import collections.CollectionUtils;

import http.ContentDisposition;
import http.HeaderValue;

import org.jetbrains.annotations.NotNull;

import parsing.HeaderValueParser;

public final class HeaderParser implements functions.Producer {

    public final int index;

    @NotNull
    public final ContentBase source;

    public HeaderParser(@NotNull ContentBase source, int index) {
        this.source = source;
        this.index = index;
    }


@Override
public final Object invoke() {
    // 0 parses the Content-Disposition header, anything else the Content-Type header
    switch (index) {
        case 0 -> {
            ContentBase source = this.source;
            final String sValue = source.headers.get("Content-Disposition");
            if (sValue == null) return null;
            // If the header parses into several values, only the first one contributes its value
            // and parameters; the rest are dropped.
            HeaderValue first = (HeaderValue) CollectionUtils.first(HeaderValueParser.parse(sValue));
            return new ContentDisposition(first.value, first.params);
        }
        default -> {
            ContentBase source = this.source;
            final String sValue = source.headers.get("Content-Type");
            // An absent Content-Type yields null rather than a default type, so consumers must
            // handle null.
            if (sValue == null) return null;
            return ComposeUtils.parseContentType(sValue);
        }
    }
}

}
