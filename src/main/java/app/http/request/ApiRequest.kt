/*
 * Builds and executes Ktor HTTP requests for one URL and client, using the body and authorization
 * given at construction. Each verb method creates a fresh HttpRequestBuilder and sets the HTTP
 * method and URL. It then calls configureRequest for the JSON Accept and Content-Type headers, the
 * optional Authorization header and the body, and executes the request through an HttpStatement on
 * the shared client. postMultipart instead turns a map body into multipart form parts and sets
 * that content itself. It then calls configureRequest with a null body, so the multipart content
 * stays in place.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(io.ktor.utils.io.InternalAPI::class)

package app.http.request

import io.ktor.client.HttpClient
import io.ktor.client.plugins.onUpload
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormBuilder
import io.ktor.client.request.forms.FormPart
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import io.ktor.http.content.OutgoingContent
import io.ktor.http.content.PartData
import io.ktor.http.escapeIfNeeded
import io.ktor.util.reflect.TypeInfo
import kotlinx.io.Buffer
import kotlinx.io.Source
import kotlin.reflect.typeOf

class ApiRequest(
    val url: String,
    val client: HttpClient,
    val method: HttpMethod = HttpMethod.POST,
    val body: Any? = null,
    val authorization: String? = null
) {
    /**
     * Builds a POST request from the given url, client, body and authorization.
     */
    constructor(url: String, client: HttpClient, body: Any?, authorization: String?, defaults: Int) : this(url, client, HttpMethod.POST, body, authorization)

    companion object {
        val pendingRequests = ArrayList<Any>()
    }

    val headers = emptyList<Any>()

    /**
     * Accept is appended, so it adds to any existing value, while Content-Type is set and replaces
     * one. A null body leaves the builder's current body and body type untouched, which
     * postMultipart relies on.
     */
    fun configureRequest(builder: HttpRequestBuilder, body: Any?, authorization: String?) {
        val jsonType = ContentType.Application.Json
        with(builder.headers) {
            append(HttpHeaders.Accept, jsonType.toString())
            set("Content-Type", jsonType.toString())

            if (authorization != null) {
                append("Authorization", authorization)
            }
        }

        if (body != null) {
            // An OutgoingContent body is passed with null type info; any other body gets type info for Any,
            // which is null when typeOf throws.
            if (body is OutgoingContent) {
                builder.body = body
                builder.bodyType = null
            } else {
                builder.body = body
                val typeInfo = TypeInfo(Any::class, try {
                    typeOf<Any>()
                } catch (t: Throwable) {
                    null
                })

                builder.bodyType = typeInfo
            }
        }
    }

    /**
     * Returns the executed response; a non-null body is attached even to a GET.
     */
    suspend fun get() = with(HttpRequestBuilder()) {
        method = io.ktor.http.HttpMethod.Get
        url(this@ApiRequest.url)
        configureRequest(this, this@ApiRequest.body, authorization)
        HttpStatement(this, client).execute()
    }

    suspend fun post() = with(HttpRequestBuilder()) {
        url(this@ApiRequest.url)
        configureRequest(this, this@ApiRequest.body, authorization)
        method = io.ktor.http.HttpMethod.Post
        HttpStatement(this, client).execute()
    }

    suspend fun put() = with(HttpRequestBuilder()) {
        method = io.ktor.http.HttpMethod.Put
        url(this@ApiRequest.url)
        configureRequest(this, this@ApiRequest.body, authorization)
        HttpStatement(this, client).execute()
    }

    suspend fun delete() = with(HttpRequestBuilder()) {
        method = io.ktor.http.HttpMethod.Delete
        url(this@ApiRequest.url)
        configureRequest(this, this@ApiRequest.body, authorization)
        HttpStatement(this, client).execute()
    }

    suspend fun patch() = with(HttpRequestBuilder()) {
        method = io.ktor.http.HttpMethod.Patch
        url(this@ApiRequest.url)
        configureRequest(this, this@ApiRequest.body, authorization)
        HttpStatement(this, client).execute()
    }


    /**
     * Sends the same method code as post().
     */
    suspend fun postMultipart(): Any? = with(HttpRequestBuilder()) {
        method = io.ktor.http.HttpMethod.Post
        url(this@ApiRequest.url)

        // Adds the entries of a map body as form parts
        val appendBody: (FormBuilder) -> Unit = { form ->
            (this@ApiRequest.body as? Map<*, *>)?.forEach { (key, value) ->
                if (value != null) {
                    // Null values are skipped and keys are turned into strings, so mapOf("a" to 1,
                    // "b" to null) gives one part named a. A body that is not a Map gives no parts
                    // at all.
                    form.append(FormPart(key.toString(), value, HeadersBuilder().build()))
                }
            }
        }
        val formBuilder = FormBuilder()
        appendBody(formBuilder)
        val formParts = formBuilder.build().toTypedArray()

        val parts = ArrayList<PartData>()
        for (formPart in formParts.copyOf()) {
            var key = formPart.key
            val value = formPart.value
            val partHeaders = HeadersBuilder()
            // Escape the field name when needed
            if (key.escapeIfNeeded() != key) {
                key = key.escapeIfNeeded()
            }
            // The name goes in as is or in its escaped form, so a name such as one containing a
            // space comes out quoted.
            partHeaders.append("Content-Disposition", "form-data; name=$key")
            partHeaders.appendAll(formPart.headers)
            // Strings, numbers and booleans become text items, e.g. 42 becomes "42" and true
            // becomes "true"; byte arrays and kotlinx-io sources become binary items.
            val content: PartData = when (value) {
                is String -> PartData.FormItem(value, {}, partHeaders.build())
                is Number -> PartData.FormItem(value.toString(), {}, partHeaders.build())
                is Boolean -> PartData.FormItem(value.toString(), {}, partHeaders.build())
                is ByteArray -> {
                    partHeaders.append("Content-Length", value.size.toString())
                    // The provider writes the bytes into a new Buffer on each call, so the part
                    // can be read more than once.
                    PartData.BinaryItem({ Buffer().apply { write(value) } }, {}, partHeaders.build())
                }
                is Source -> {
                    // Content-Length is set only when the size is known up front; other Source
                    // values go without it.
                    if (value is Buffer) {
                        partHeaders.append("Content-Length", value.size.toString())
                    }
                    // Unlike the byte-array case, the provider hands back the same Source and
                    // disposal closes it, so it can be read only once.
                    PartData.BinaryItem({ value }, { value.close() }, partHeaders.build())
                }
                else -> throw IllegalStateException("Unknown form content type: $value")
            }
            parts.add(content)
        }

        body = MultiPartFormDataContent(parts)
        // A null body type matches how configureRequest treats OutgoingContent bodies.
        bodyType = null

        // Passing null keeps the multipart body set above, so this call only adds the headers.
        configureRequest(this, null, authorization)
        onUpload(MultipartAttribute)
        HttpStatement(this, client).execute()
    }

}
