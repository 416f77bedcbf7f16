/*
 * Builds, at construction, both the display name's validation result and the InsertContactModel a
 * save would send, from a ReceiverScreenData and a display name. Both are computed once, when the
 * object is made.
 */
package app.tracking

import app.validation.input.DetailsAddress
import app.validation.input.FirstName
import app.validation.input.LastName
import app.validation.input.NationalId
import app.validation.input.NationalityCode
import app.validation.input.PhoneNumber
import app.validation.input.PostalCode
import contact.InsertContactModel
import parcel.ReceiverScreenData

/**
 * The receiver's step as a contact to save under the typed display name (the receiver form's
 * Update); validationError is the display name's check, made before anything is sent.
 */
class TrackingRequest(receiver: ReceiverScreenData, displayName: String) {
    /**
     * Null means the name passed. The model below is built whether or not it passes.
     */
    val validationError: String? = FirstName(displayName).validate()

    /**
     * Missing receiver fields fall back to empty strings or empty value wrappers. National id and
     * nationality code are always empty, the contact is never foreign or a sender, and lat and lon
     * are sent as their toString() text.
     */
    val model = InsertContactModel(
        addressNo = receiver.destinationNo ?: "",
        addressUnit = receiver.destinationUnit ?: "",
        cellNumber = receiver.mobileText ?: PhoneNumber(""),
        cityId = receiver.destinationCitySelected?.id ?: "",
        lastName = receiver.lastNameText ?: LastName(""),
        name = receiver.firstNameText ?: FirstName(""),
        postalCode = receiver.destinationPostalCode ?: PostalCode(""),
        text = receiver.destinationAddress?.text ?: "",
        textDetail = receiver.destinationTextDetail ?: DetailsAddress(""),
        nationalId = NationalId(""),
        nationalityCode = NationalityCode(""),
        senderIsForeign = false,
        lat = receiver.lat.toString(),
        lon = receiver.lon.toString(),
        displayName = displayName,
        isSender = false
    )
}
