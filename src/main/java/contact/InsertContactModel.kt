/*
 * Holds one contact form's entries. Name, phone, postal code, address detail and identity fields
 * are kept as validation input types, while address numbers, coordinates and the display name stay
 * plain strings. ActionRunner case 0 reads these fields in a fixed order to pick the first error
 * message.
 */
package contact

import app.validation.input.DetailsAddress
import app.validation.input.FirstName
import app.validation.input.LastName
import app.validation.input.NationalId
import app.validation.input.NationalityCode
import app.validation.input.PhoneNumber
import app.validation.input.PostalCode

data class InsertContactModel(
    val addressNo: String,
    val addressUnit: String,
    val cellNumber: PhoneNumber,
    val cityId: String,
    val lastName: LastName,
    val name: FirstName,
    val postalCode: PostalCode,
    val text: String,
    val textDetail: DetailsAddress,
    val nationalId: NationalId,
    val nationalityCode: NationalityCode,
    val senderIsForeign: Boolean,
    val lat: String,
    val lon: String,
    val displayName: String,
    val isSender: Boolean
) {
    /** The name's validation message, or null when the name is valid. */
    fun getNameValue(): String? = name.validate()
}
