/*
 * Validates a package weight string against the range 0.1 to ComposeUtils.defaultStarSize, which
 * serves as both the upper bound and the hint value.
 */
package app.validation.input

import kotlinx.serialization.Serializable
import app.ui.helpers.ComposeUtils
import app.validation.Validatable

@Serializable
@JvmInline
value class WeightPackage(val weight: String) : Validatable {
    override val title get() = "وزن مرسوله"
    override val hint get() = "تا $maxWeight"

    private val maxWeight get() = ComposeUtils.defaultStarSize

    override fun validate(): String? {
        return if (weight.isEmpty()
            || (weight.toFloatOrNull()
                ?: 0f) !in 0.1f..maxWeight
        ) {
            "وزن کارتن را صحیح وارد کنید"
        } else null

    }
}
