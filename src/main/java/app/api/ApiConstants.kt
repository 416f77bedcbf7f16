/*
 * method is a getter, so each read returns the session's token at that moment; endpoint is a fixed
 * compile-time path.
 */
package app.api

import app.session.SessionHolder

/**
 * What a second receiver's request is sent with: method is the request's token (the session's
 * access token) and endpoint its path.
 */
object ApiConstants {
    val method: String
        get() = SessionHolder.accessToken

    const val endpoint = "api/Order/InsertSecondReceiverOrder"
}
