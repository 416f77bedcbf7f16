/*
 * Request view built from a RequestData builder and a c_2 client. The constructor copies the
 * method, url, body and attributes from the builder, and the getters return those stored values.
 * b() is not stored; each call delegates to the client.
 */
package app.http2;

import b5.F_2;
import b5.o_2;
import b5.q_2;
import b5.u_2;

import K4.c_2;

import util.multimap.e_2;

public final class HttpRequest implements Request {
    public final c_2 client;
    public final u_2 method;
    public final F_2 url;
    public final q_2 body;
    public final e_2 attributes;

    @Override
    public o_2 a() {
        return this.body;
    }

    @Override
    public fb.h b() {
        return this.client.b();
    }

    @Override
    public e_2 getAttributes() {
        return this.attributes;
    }

    @Override
    public u_2 getMethod() {
        return this.method;
    }

    @Override
    public F_2 getUrl() {
        return this.url;
    }

    public HttpRequest(c_2 client, RequestData builder) {
        this.client = client;
        method = builder.method;
        url = builder.url;
        body = builder.body;
        attributes = builder.attributes;
    }
}
