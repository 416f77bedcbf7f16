/*
 * Validates a national ID string. An empty value, fewer than ten characters or a
 * NationalIdValidator rejection each return a message; anything else returns null.
 */
package app.validation.input

import kotlinx.serialization.Serializable
import app.validation.Validatable
import validators.NationalIdValidator

@Serializable
@JvmInline
value class NationalId(val id: String) : Validatable {
    override val title get() = "کد ملی"
    override val hint get() = "کد ملی را وارد کنید"

    override fun validate(): String? {
        // Longer strings skip the length message and rely entirely on the validator.
        return if (id.isEmpty()) "کد ملی را وارد کنید"
        else if (id.length < 10) "کد ملی کوتاه است"
        else if (!NationalIdValidator.isValid(id)) "کد ملی را صحیح وارد کنید"
        else null
    }

}
