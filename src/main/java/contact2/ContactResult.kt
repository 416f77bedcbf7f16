/*
 * Holds a contact record as 19 nullable String fields, one of them the id required by
 * Identifiable. lat and lon are strings too, so any numeric use must parse them.
 */
package contact2

import app.model.Identifiable

data class ContactResult(
    val addressFloor: String?,
    val addressNo: String?,
    val addressUnit: String?,
    val cellNumber: String?,
    val cityId: String?,
    val cityName: String?,
    val countryId: String?,
    val displayName: String?,
    override val id: String?,

    val lastName: String?,
    val lat: String?,
    val lon: String?,
    val name: String?,

    val nationalId: String?,
    val provinceName: String?,
    val postalCode: String?,

    val text: String?,
    val textDetail: String?,
    val zipCode: String?,
    ) : Identifiable{
}
