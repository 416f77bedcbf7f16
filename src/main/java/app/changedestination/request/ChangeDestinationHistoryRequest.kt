/*
 * Request body holding a token, with pl defaulting to 1000 and pn to "1".
 */
package app.changedestination.request

import kotlinx.serialization.Serializable

@Serializable
data class ChangeDestinationHistoryRequest(
    val token: String,

    val pl: Int = 1000,

    val pn: String = "1"
)
