/*
 * Cancellation reason record whose description, hasComment and id are all strings.
 */
package app.model.serializers

import kotlinx.serialization.Serializable

@Serializable
data class CancelReasonResponse(
    val description: String,
    val hasComment: String,
    val id: String
)
