package app.http.request

import kotlin.reflect.typeOf

class ApiRequest(
    val url: String,
    val client: J4.d,
    val method: HttpMethod = HttpMethod.POST,
    val body: Any? = null,
    val authorization: String? = null
) {

    companion object {
        val pendingRequests = ArrayList<Any>()
    }

    val headers = emptyList<Any>()

    /**
     * Content-Type is cleared before adding so the request carries exactly one media type, even if
     * the builder already held one.
     */
    fun configureRequest(builder: W4.c_2, body: Any?, authorization: String?) {
        val MediaType = b5.d.a
        with(builder.c) {
            s(MediaType.toString())
            m("Content-Type").apply {
                clear()
                add(MediaType.toString())
            }

            // A null authorization adds no Authorization header at all; an empty string would
            // still be sent.
            if (authorization != null) {
                h("Authorization", authorization)
            }
        }

        if (body != null) {
            // An e5.f body is passed with null type info; any other body gets type info for Any,
            // which is null when typeOf throws.
            if (body is e5.f) {
                builder.d = body
                builder.a(null)
            } else {
                builder.d = body
                val typeInfo = w5.a_2(Any::class, try {
                    typeOf<Any>()
                } catch (t: Throwable) {
                    null
                })

                builder.a(typeInfo)
            }
        }
    }

    suspend fun get() = with(W4.c_2()) {
        b(b5.u_2.f)
        W4.e_2.a(this, url)
        configureRequest(this, body, authorization)
        G.q_2(this, client).D()
    }

    /**
     * Unlike the other verbs, the method is set after configureRequest, so configureRequest must
     * not depend on the method already being chosen.
     */
    suspend fun post() = with(W4.c_2()) {
        W4.e_2.a(this, url)
        configureRequest(this, body, authorization)
        b(b5.u_2.b)
        G.q_2(this, client).D()
    }

    suspend fun put() = with(W4.c_2()) {
        b(b5.u_2.e)
        W4.e_2.a(this, url)
        configureRequest(this, body, authorization)
        G.q_2(this, client).D()
    }

    suspend fun delete() = with(W4.c_2()) {
        b(b5.u_2.c)
        W4.e_2.a(this, url)
        configureRequest(this, body, authorization)
        G.q_2(this, client).D()
    }

    suspend fun patch() = with(W4.c_2()) {
        b(b5.u_2.d)
        W4.e_2.a(this, url)
        configureRequest(this, body, authorization)
        G.q_2(this, client).D()
    }


    /**
     * Sends the same method code as delete(), not the one used by post().
     */
    suspend fun postMultipart(): Any? = with(W4.c_2()) {
        b(b5.u_2.c)
        W4.e_2.a(this, url)

        // Adds the entries of a map body as form parts
        val appendBody: (X4.a_2) -> Unit = { form ->
            (body as? Map<*, *>)?.forEach { (key, value) ->
                if (value != null) {
                    form.a.add(X4.d(key.toString(), value, b5.p_2(0).x()))
                }
            }
        }
        val formBuilder = X4.a_2()
        appendBody(formBuilder)
        val formParts = formBuilder.a.toTypedArray()

        val parts = ArrayList<e5.j_2>()
        for (formPart in formParts.copyOf()) {
            var key = formPart.a
            val value = formPart.b
            val partHeaders = b5.p_2(0)
            // Escape the field name when needed
            if (b5.m_2.a(key)) {
                key = b5.m_2.b(key)
            }
            partHeaders.h("Content-Disposition", "form-data; name=$key")
            partHeaders.i(formPart.c)
            val content: e5.j_2 = when (value) {
                is String -> e5.i_2(value, C9.l_2(21), partHeaders.x())
                is Number -> e5.i_2(value.toString(), C9.l_2(21), partHeaders.x())
                is Boolean -> e5.i_2(value.toString(), C9.l_2(21), partHeaders.x())
                is ByteArray -> {
                    partHeaders.h("Content-Length", value.size.toString())
                    e5.h(X4.c_2(0, value), C9.l_2(21), partHeaders.x())
                }
                is Tb.i_2 -> {
                    // Content-Length is set only when the size is known up front; other Tb.i_2
                    // values go without it.
                    if (value is Tb.a_2) {
                        partHeaders.h("Content-Length", y5.a_2.c(value).toString())
                    }
                    e5.h(X4.c_2(1, value), X4.c_2(2, value), partHeaders.x())
                }
                else -> throw IllegalStateException("Unknown form content type: $value")
            }
            parts.add(content)
        }

        d = X4.f(parts)
        a(null)

        // Passing null keeps configureRequest from overwriting the multipart body set just above.
        configureRequest(this, null, authorization)
        f.f(O4.d.a, MultipartAttribute)
        G.q_2(this, client).D()
    }

}
