/*
 * Pairs a nested contact payload with a token, and InsertContactRequestSerializer defines its wire
 * form.
 */
package app.contact.serialization

import kotlinx.serialization.Serializable

@Serializable(with = InsertContactRequestSerializer::class)
data class InsertContactRequest(
    val contact: ContactInsertRequest,
    val token: String
)
