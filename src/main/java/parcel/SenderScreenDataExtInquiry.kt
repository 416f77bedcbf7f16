package parcel

import app.validation.input.DetailsAddress
import app.validation.input.FirstName
import app.validation.input.LastName
import app.validation.input.NationalId
import app.validation.input.NationalityCode
import app.validation.input.PhoneNumber
import app.validation.input.PostalCode

/**
 * The first message of the sender's fields that fail their checks, in the form's order, or null
 * when all pass; a foreign sender gives a nationality code instead of a national id.
 */
val SenderScreenData.validationError: String?
    get() = FirstName(firstNameText ?: "").validate()
        ?: LastName(lastNameText ?: "").validate()
        ?: PhoneNumber(mobileText ?: "").validate()
        ?: (if (isSelectForeign) (nationalityCode ?: NationalityCode("")).validate() else NationalId(nationalIdText ?: "").validate())
        ?: PostalCode(originPostalCode ?: "").validate()
        ?: DetailsAddress(originTextDetail ?: "").validate()
