/*
 * An abstract HTTP response that exposes cookies, a body channel, request and response timestamps,
 * status and headers. Its toString prints the URL of the request found through requestOf, followed
 * by the status.
 */
package app.http3;

import coroutine.context.Scope;

import text.TextFieldKt;

import http.HeaderMap;
import http.Message;
import http.StatusCode;

public abstract class HttpResponseBase implements Message, Scope {
    public abstract cookie.Cookies cookies();

    public abstract io.ktor.utils.io.ByteReadChannel content();

    public abstract date.Timestamp requestTime();

    public abstract date.Timestamp responseTime();

    public abstract StatusCode status();

    public abstract HeaderMap headers();

    @Override
    public final String toString() {
        return "HttpResponse[" + TextFieldKt.requestOf(this).getUrl() + ", " + status() + ']';
    }
}
