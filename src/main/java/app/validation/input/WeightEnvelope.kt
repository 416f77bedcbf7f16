/*
 * Validates an envelope weight entered as text against the range 0.1 to WeightLimits.maxWeight,
 * the same bound the hint displays.
 */
package app.validation.input

import kotlinx.serialization.Serializable
import limits.WeightLimits
import app.validation.Validatable

@Serializable
@JvmInline
value class WeightEnvelope(val weight: String) : Validatable {
    override val title get() = "وزن مرسوله"
    override val hint get() = "تا $maxWeight"

    private val maxWeight get() = WeightLimits.maxWeight

    override fun validate(): String? {
        return if (weight.isEmpty()
            || (weight.toFloatOrNull()
                ?: 0f) !in 0.1f..maxWeight
        ) {
            "وزن پاکت را صحیح وارد کنید"
        } else null

    }
}
