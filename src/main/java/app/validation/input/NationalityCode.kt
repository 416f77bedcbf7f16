/*
 * Validates a foreign-national code in the same way as a national ID but requires at least eleven
 * characters before calling NationalIdValidator.
 */
package app.validation.input

import kotlinx.serialization.Serializable
import app.validation.Validatable
import validators.NationalIdValidator

@Serializable
@JvmInline
value class NationalityCode(val id: String) : Validatable {
    override val title get() = "کد اتباع"
    override val hint get() = "کد اتباع را وارد کنید"

    override fun validate(): String? {
        // A ten-character code stops at the length message and never reaches the validator.
        return if (id.isEmpty()) "کد اتباع را وارد کنید"
        else if (id.length < 11) "کد اتباع کوتاه است"
        else if (!NationalIdValidator.isValid(id)) "کد اتباع را صحیح وارد کنید"
        else null
    }

}
