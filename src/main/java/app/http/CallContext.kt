package app.http

import app.pipeline.InterceptorContext

/**
 * Store call context.
 *
 * @param context pipeline context the call proceeds with
 */
class CallContext(
    val context: InterceptorContext
)
