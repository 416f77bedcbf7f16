/*
 * Carries contact fields for kotlinx.serialization under an explicit serial name. lat and lon
 * default to null, so decoding accepts input without them. postalCode is nullable but has no
 * default, so decoding still requires it.
 */
package app.contact.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ir.bravifen.melmevik.data.model.contact.request.ContactInsertRequest")
data class ContactInsertRequest (
    val addressNo: String,
    val addressUnit: String,
    val cellNumber: String,
    val cityId: String,
    val countryId: String,
    val displayName: String,
    val lastName: String,
    val lat: String? = null,
    val lon: String? = null,
    val name: String,
    val postalCode: String?,
    val text: String,
    val textDetails: String,
    val nationalId: String,
)
