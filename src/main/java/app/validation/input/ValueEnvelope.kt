/*
 * Validatable amount input checked against ValueBounds.min and ValueBounds.max and serialized by
 * ValueEnvelopeSerializer.
 */
package app.validation.input

import money.PriceFormat as NumberFormatter
import app.util.NumberParser
import app.util.ValueBounds
import app.validation.Validatable
import kotlinx.serialization.Serializable

@Serializable(with = ValueEnvelopeSerializer::class)
@JvmInline
value class ValueEnvelope(
    val amount: String
) : Validatable{
    override val title: String get() {
        return "ارزش مرسوله"
    }

    override val hint: String get() {
        return "حداقل ${NumberFormatter.format(ValueBounds.min)}"
    }

    override fun validate(): String? {
        val amount1 = amount
        if (amount1.isEmpty()) return "ارزش پاکت حداقل ${NumberFormatter.format(ValueBounds.min)} تومان و حداکثر${NumberFormatter.format(ValueBounds.max)}"

        val min = ValueBounds.min
        val max = ValueBounds.max

        // Elvis binds tighter than <=, so each side compares the parsed Long, or 0 when
        // NumberParser.parseLong gives null, against the inclusive bounds. Unparseable text
        // therefore passes only if ValueBounds.min is at most 0.
        return if (min <= NumberParser.parseLong(amount1) ?: 0L && NumberParser.parseLong(amount1) ?: 0L <= max) null else "ارزش پاکت حداقل ${NumberFormatter.format(ValueBounds.min)} تومان و حداکثر${NumberFormatter.format(ValueBounds.max)}"
    }
}
