package app.http.request

import io.ktor.client.content.ProgressListener

/**
 * The upload progress listener postMultipart() hands to its request. Nothing in the app follows
 * upload progress, so the request carries no listener.
 */
val MultipartAttribute: ProgressListener? = null
