/*
 * Wraps a mobile number string; validate returns a message for the first failed check, or null
 * when the number is valid.
 */
package app.validation.input

import app.validation.Validatable
import kotlinx.serialization.Serializable
import java.util.regex.Pattern

@Serializable
@JvmInline
value class PhoneNumber(val phoneNumber:String):Validatable{
    override fun validate(): String? {
        if (!phoneNumber.startsWith("09")) return "شماره موبایل با ۰۹ آغاز شود"
        // After the prefix check, this pattern passes exactly eleven digits: 09123456789 passes
        // and 0912345678 fails.
        val p = Pattern.compile("^[+]?[0-9]{11}$")
        val m = p.matcher(phoneNumber)
        if (!m.matches()) return "شماره موبایل را صحیح وارد کنید"
        return null
    }
    override val title:String
        get() {
            return "شماره موبایل"
        }
    override val hint: String
        get() = "شماره موبایل را وارد کنید"
}
