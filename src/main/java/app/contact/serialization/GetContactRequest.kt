/*
 * Bundles a token with two strings that default to "1" and "10000", and
 * GetContactRequestSerializer defines its wire form.
 */
package app.contact.serialization

import kotlinx.serialization.Serializable

@Serializable(with = GetContactRequestSerializer::class)
data class GetContactRequest(
    val pn: String = "1",
    val pl: String = "10000",
    val token: String
)
