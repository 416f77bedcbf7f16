package helpers

import app.contact.response.ContactResponse
import contact2.ContactResult

/** Mapping helpers for the contact replies. */
object UiHelpersSb {

    /** The contact the server sent, as the app's result: every field carried over unchanged. */
    @JvmStatic
    fun toResult(contact: ContactResponse): ContactResult = ContactResult(
        contact.addressFloor,
        contact.addressNo,
        contact.addressUnit,
        contact.cellNumber,
        contact.cityId,
        contact.cityName,
        contact.countryId,
        contact.displayName,
        contact.id,
        contact.lastName,
        contact.lat,
        contact.lon,
        contact.name,
        contact.nationalId,
        contact.provinceName,
        contact.postalCode,
        contact.text,
        contact.textDetail,
        contact.zipCode,
    )
}
