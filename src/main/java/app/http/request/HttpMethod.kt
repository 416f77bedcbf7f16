/*
 * Six request kinds. POST_MULTIPART is separate from POST so that postMultipart() is chosen for
 * it.
 */
package app.http.request

/**
 * The verb an ApiRequest is sent with; the request flows pick get(), post(), put(), delete(),
 * patch() or postMultipart() by it.
 */
enum class HttpMethod {
    GET,
    POST,
    PUT,
    DELETE,
    PATCH,
    POST_MULTIPART,
}
