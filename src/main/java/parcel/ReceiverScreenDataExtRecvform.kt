package parcel

import app.validation.input.DetailsAddress
import app.validation.input.FirstName
import app.validation.input.LastName
import app.validation.input.PhoneNumber
import app.validation.input.PostalCode

/**
 * The first message of the receiver's fields that fail their checks, in the form's order, or null
 * when all pass (as the sender's step, SenderScreenData.validationError).
 */
val ReceiverScreenData.validationError: String?
    get() = (firstNameText ?: FirstName("")).validate()
        ?: (lastNameText ?: LastName("")).validate()
        ?: (mobileText ?: PhoneNumber("")).validate()
        ?: (destinationPostalCode ?: PostalCode("")).validate()
        ?: (destinationTextDetail ?: DetailsAddress("")).validate()
