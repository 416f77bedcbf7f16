/*
 * Checks a first name in a fixed order: empty, then characters outside the Arabic block, then
 * digits, then a length under three. It returns the first failure's message or null.
 */
package app.validation.input

import kotlinx.serialization.Serializable
import app.validation.Validatable
import java.util.regex.Pattern

@Serializable
@JvmInline
value class FirstName(val name: String) : Validatable {
    override val title get() = "نام"
    override val hint get() = "نام را وارد کنید"

    override fun validate(): String? {
        // * Handle empty first_name
        if (name.isEmpty()) {
            return "نام را وارد کنید"
        }

        // * Handle invalid first_name
        val pattern = Pattern.compile("^[\\u0600-\\u06FF]+$")
        // Spaces and zero-width non-joiners are removed only for the pattern test, so compound
        // names match while the later length check still counts them.
        val nameNoZW = name.replace(" ", "").replace("\u200C", "");

        if (!pattern.matcher(nameNoZW).matches()) {
            return "نام را فارسی وارد کنید"
        }
        // The pattern's range contains Arabic-Indic digits, which isDigit also reports, so this
        // loop catches digits the regex allowed.
        for (i in name) {
            if (i.isDigit()) {
                return "نام نمی تواند شامل عدد باشد"
            }
        }

        // * Handle too short first_name
        if (name.length < 3) return "نام کوتاه است"
        return null
    }
}
