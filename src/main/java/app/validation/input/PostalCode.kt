/*
 * Wraps a postal code string and validates it, returning the first failed check's message or null.
 */
package app.validation.input

import app.validation.Validatable
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class PostalCode(val code:String):Validatable{
    override fun validate(): String? {
        // Whitespace-only input is rejected; empty input is allowed.
        if (code.isNotEmpty() && code.all(Char::isWhitespace)) return "کد پستی صحیح را وارد کنید"
        // A whitespace-only code never reaches this check; "12a" fails here, and an empty code
        // passes because any finds nothing.
        if (code.any { it.isDigit().not() }) return "کد پستی باید شامل عدد باشد"
        if (code.isNotEmpty() && code.length != 10) return "کد پستی باید 10 رقم باشد"
        return null
    }
    override val title:String
        get() {
            return "کد پستی"
        }
    override val hint: String
        get() = "کد پستی را وارد کنید"
}
