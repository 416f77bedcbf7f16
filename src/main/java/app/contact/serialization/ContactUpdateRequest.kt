/*
 * Holds the fields of a contact update request, mostly non-null strings. The serializer annotation
 * sends all encoding and decoding through ContactUpdateRequestSerializer, so the wire form is set
 * by that serializer's element order and required flags, not by these defaults.
 */
package app.contact.serialization

import kotlinx.serialization.Serializable

@Serializable(with = ContactUpdateRequestSerializer::class)
data class ContactUpdateRequest(
    val addressFloor: String? = null,
    val addressNo: String,
    val addressUnit: String,
    val cellNumber: String,
    val cityId: String,
    val cityName: String? = null,
    val countryId: String = "1",
    val displayName: String,
    val id: String?,
    val lastName: String,
    val lat: String?,
    val lon: String?,
    val name: String,
    val nationalId: String? = null,
    val postalCode: String,
    val provinceName: String? = null,
    val text: String,
    val textDetail: String,
    val zipCode: String? = null
)
