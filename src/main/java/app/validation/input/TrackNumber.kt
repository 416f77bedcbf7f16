/*
 * Validatable input wrapping a number string, serialized by TrackNumberSerializer. validate checks
 * for empty text, then length under 3, then whitespace, in that order: " " gets the too-short
 * message, "A B" gets the whitespace message, and "ABC" returns null.
 */
package app.validation.input

import app.validation.Validatable
import kotlinx.serialization.Serializable

@Serializable(with = TrackNumberSerializer::class)
@JvmInline
value class TrackNumber(
    val number: String
):Validatable{

    override val title: String get() {
        return "کد رهگیری"
    }

    override val hint: String get() {
       return "شماره سفارش | قرارداد | بارکد"
    }

    override fun validate(): String? {
        val isNullOrEmpty = number.isEmpty()
        return if (isNullOrEmpty) "کد رهگیری را وارد کنید"
        else if (number.length < 3) "کد رهگیری کوتاه است"
        else if (number.any { it.isWhitespace() }) "کد رهگیری نباید شامل فاصله باشد" else null
    }
}
