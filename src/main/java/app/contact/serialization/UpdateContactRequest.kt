/*
 * Holds a contact update and a token; UpdateContactRequestSerializer fixes how they are written
 * and read.
 */
package app.contact.serialization

import kotlinx.serialization.Serializable

@Serializable(with = UpdateContactRequestSerializer::class)
data class UpdateContactRequest(
    val contact: ContactUpdateRequest,
    val token: String
) {
    companion object
}
