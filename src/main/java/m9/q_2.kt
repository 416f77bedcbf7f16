// Kotlin's ranges helpers (RangesKt) under their shortened holder name.
package m9

/**
 * m clamps its value: m(15, 0, 10) is 10 and m(-3, 0, 10) is 0. A minimum above the maximum
 * throws.
 */
object q_2 {
    /** value.coerceIn(minimumValue, maximumValue). */
    @JvmStatic
    fun m(value: Int, minimumValue: Int, maximumValue: Int): Int = value.coerceIn(minimumValue, maximumValue)
}
