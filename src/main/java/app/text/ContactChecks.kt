package app.text

import app.validation.input.FirstName
import app.validation.input.PhoneNumber

/** Whether name passes the name field's check (FirstName). */
fun isValidName(name: String): Boolean = FirstName(name).validate() == null

/** Whether mobile fails the mobile number field's check (PhoneNumber). */
fun isInvalidMobile(mobile: String): Boolean = PhoneNumber(mobile).validate() != null
