/*
 * Validates the free-text address detail and returns a Persian error message for the first rule it
 * breaks, or null when it passes. An empty address passes every check.
 */
package app.validation.input

import kotlinx.serialization.Serializable
import app.validation.Validatable

@Serializable
@JvmInline
value class DetailsAddress(val address: String) : Validatable {
    override val title get() = "جزئیات آدرس"
    override val hint get() = "جزئیات آدرس را وارد کنید"

    override fun validate(): String? {
        // Whitespace only
        if (address.isNotEmpty() && address.all { it.isWhitespace() })
            return "جزئیات آدرس را صحیح وارد کنید"
        // Digits only
        if (address.isNotEmpty() && address.all { it.isDigit() })
            return "جزئیات آدرس را فارسی وارد کنید"
        // Any character that is not in the Arabic Unicode block U+0600–U+06FF, not a digit and not
        // whitespace fails here, so one Latin letter rejects the whole address.
        if (address.isNotEmpty() && !address.all { it in '\u0600'..'\u06FF' || it.isDigit() || it.isWhitespace() })
            return "جزئیات آدرس را فارسی وارد کنید"
        // One or two allowed characters still fail, so a detail needs at least three.
        return if (address.length in 1..2) "جزئیات آدرس را صحیح وارد کنید" else null
    }

}
