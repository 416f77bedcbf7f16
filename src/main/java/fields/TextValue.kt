/*
 * Wraps typed text, and hands its label, hint and validation to a fresh PhoneNumber built from
 * that text on each call.
 */
package fields

import app.validation.Validatable
import app.validation.input.PhoneNumber

/** The forgotten password's typed mobile: labelled and checked as a mobile number (PhoneNumber). */
@JvmInline
value class TextValue(val text: String) : Validatable {
    override val title: String get() = PhoneNumber(text).title

    override val hint: String get() = PhoneNumber(text).hint

    override fun validate(): String? = PhoneNumber(text).validate()
}
