/*
 * Wraps a password string and validates it, returning the first failed rule's message or null.
 */
package app.validation.input

import app.validation.Validatable
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class Password(val password:String):Validatable{
    override val title:String
        get() {
            return "رمز عبور"
        }
    override val hint: String
        get() {
            return "رمز عبور را وارد کنید"
        }
    /**
     * Order matters: "ab" fails on length, while "abc d" passes length and fails on whitespace.
     */
    override fun validate(): String? {
        if (password.isEmpty()) return "رمز عبور را وارد کنید"
        if (password.length < 3) return "رمز عبور کوتاه است"
        if (password.any(Char::isWhitespace)) return "رمز نباید شامل فاصله باشد"
        return null
    }
}
