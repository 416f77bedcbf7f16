/*
 * Validatable code input serialized by VerificationCodeSerializer. validate rejects empty text and
 * anything under 5 characters, whatever the characters are, so "1234" returns a message and
 * "12345" returns null.
 */
package app.validation.input

import app.validation.Validatable
import kotlinx.serialization.Serializable

@Serializable(with = VerificationCodeSerializer::class)
@JvmInline
value class VerificationCode(
    val code: String
) : Validatable {
    override val title: String get() {
        return "کد تایید"
    }

    override val hint: String get() {
        return "کد تایید را وارد کنید"
    }

    override fun validate(): String? {
        val isNullOrEmpty = code.isEmpty()
        if (isNullOrEmpty) return "کد تایید را وارد کنید"
        else if (code.length < 5) return "کد تایید کوتاه است" else return null

    }
}
