package app.api

/**
 * What a second receiver's request is sent with: method is the request's token (the session's
 * token lives in SessionHolder, which is not in the build yet) and endpoint its path.
 */
object ApiConstants {
    val method: String
        get() = ""

    const val endpoint = "api/Order/InsertSecondReceiverOrder"
}
