/*
 * Carries a contact's fields as plain strings with no validation types. Floor, id, city and
 * province names, nationalId and zipCode may be null, while all other fields are required.
 */
package contact

data class UpdateContactModel(
    val addressFloor: String?,
    val addressNo: String,
    val addressUnit: String,
    val cellNumber: String,
    val cityId: String,
    val cityName: String?,
    val countryId: String,
    val displayName: String,
    val id : String?,
    val lastName: String,
    val lat: String,
    val lon: String,
    val name: String,
    val nationalId: String?,
    val postalCode: String,
    val provinceName: String?,
    val text: String,
    val textDetail: String,
    val zipCode: String?
)
