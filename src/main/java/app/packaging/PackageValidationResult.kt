/*
 * Min and max limits for envelopes (value, weight) and for packages (each dimension, value,
 * weight), all held as strings, so they must be parsed before numeric comparison.
 */
package app.packaging

data class PackageValidationResult(
    val envelopMaxValue: String,
    val envelopMaxWeight: String,
    val envelopMinValue: String,
    val envelopMinWeight: String,
    val packageMaxHeight: String,
    val packageMaxLength: String,
    val packageMaxValue: String,
    val packageMaxWeight: String,
    val packageMaxWidth: String,
    val packageMinHeight: String,
    val packageMinLength: String,
    val packageMinValue: String,
    val packageMinWeight: String,
    val packageMinWidth: String
)
