/*
 * Holds a single id string for kotlinx.serialization, under an explicit serial name rather than
 * the Kotlin class name.
 */
package app.contact.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ir.bravifen.melmevik.data.model.contact.request.ContactDeleteRequest")
data class ContactDeleteRequest (
    val id: String
)
