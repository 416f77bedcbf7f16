/*
 * Request body pairing a trackNumber with a token, both required.
 */
package app.changedestination.request

import kotlinx.serialization.Serializable

@Serializable
data class ChangeDestinationInqueryRequest(
    val trackNumber: String,
    val token: String
)
