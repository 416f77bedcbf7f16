/*
 * Validates a last name with the same ordered checks as a first name: empty, non-Arabic-block
 * characters, digits, then length under three. The first failure's message is returned, otherwise
 * null.
 */
package app.validation.input

import kotlinx.serialization.Serializable
import app.validation.Validatable
import java.util.regex.Pattern

@Serializable
@JvmInline
value class LastName(val lastName: String) : Validatable {
    override val title get() = "نام خانوادگی"
    override val hint get() = "نام خانوادگی را وارد کنید"

    override fun validate(): String? {

        // * Handle empty last_name
        if (lastName.isEmpty())
            return "نام خانوادگی را وارد کنید"

        // * Handle invalid last_name
        val pattern = Pattern.compile("^[\\u0600-\\u06FF]+$")
        // Only the regex sees the stripped copy. A name such as two short words joined by a space
        // therefore passes the pattern.
        val nameNoZW = lastName.replace(" ", "").replace("\u200C", "");

        if (!pattern.matcher(nameNoZW).matches())
            return "نام خانوادگی را فارسی وارد کنید"

        // Arabic-Indic digits pass the block regex but isDigit flags them, so they are rejected
        // here.
        for (i in lastName) {
            if (i.isDigit())
                return "نام خانوادگی نمی تواند شامل عدد باشد"
        }


        // * Handle too short last_name
        if (lastName.length < 3) return "نام خانوادگی کوتاه است"
        return null
    }

}
