/*
 * Pairs a token with a nested contact payload, and DeleteContactRequestSerializer defines its wire
 * form.
 */
package app.contact.serialization

import kotlinx.serialization.Serializable

@Serializable(with = DeleteContactRequestSerializer::class)
data class DeleteContactRequest(
    val token: String,
    val contact: ContactDeleteRequest
)
