/*
 * Validatable amount input whose bounds come from UiHelpers.trimBytes and UiHelpers.maxCacheBytes,
 * serialized by ValuePackageSerializer.
 */
package app.validation.input

import app.ui4.UiHelpers
import money.PriceFormat as NumberFormatter
import app.util.NumberParser
import app.validation.Validatable
import kotlinx.serialization.Serializable

@Serializable(with = ValuePackageSerializer::class)
@JvmInline
value class ValuePackage(
    val amount: String
) : Validatable {
    override val title: String get() {
        return "ارزش مرسوله"
    }

    override val hint: String get() {
        return "حداقل ${NumberFormatter.format(UiHelpers.trimBytes)}"
    }

    override fun validate(): String? {
        val amount1 = amount
        if (amount1.isEmpty()) return "ارزش کارتن حداقل ${NumberFormatter.format(UiHelpers.trimBytes)} تومان و حداکثر${NumberFormatter.format(UiHelpers.maxCacheBytes)}"

        val min = UiHelpers.trimBytes
        val max = UiHelpers.maxCacheBytes

        // Each side compares the parsed Long, or 0 when NumberParser.parseLong gives null, with
        // the inclusive bounds. The hint shows only the lower bound, while an empty or
        // out-of-range value gets one message that names both bounds.
        return if (min <= NumberParser.parseLong( amount1) ?: 0L  && NumberParser.parseLong( amount1) ?: 0L  <= max) null else "ارزش کارتن حداقل ${NumberFormatter.format(UiHelpers.trimBytes)} تومان و حداکثر${NumberFormatter.format(UiHelpers.maxCacheBytes)}"
    }
}
