/*
 * Validatable input holding an amount string with a fixed title and hint, serialized by the
 * plugin-generated serializer. validate checks only length: "" and "999" each return a message,
 * while "1000" returns null.
 */
package app.validation.input

import app.validation.Validatable
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class SelriMex(
    val amount: String
) : Validatable {
    override val title: String get() {
        return "مبلغ اعتبار"
    }

    override val hint: String get() {
        return "لطفا مبلغ اعتبار را وارد کنید"
    }

    override fun validate(): String? {
        val isNullableOrEmpty = amount.isEmpty()
        if (isNullableOrEmpty) {
            return "لطفا مبلغ اعتبار را وارد کنید"
        } else if (amount.length < 4) {
            return "لطفا مبلغ اعتبار را صحیح وارد کنید"
        }
        return null
    }

}
