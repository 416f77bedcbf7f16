/*
 * Locale.US fixes comma grouping and Latin digits, so 1234567 becomes 1,234,567.
 */
package money

import java.util.Locale

/** A price in toman as shown to the user: its digits grouped by threes. */
object PriceFormat {
    fun format(value: Long): String = String.format(Locale.US, "%,d", value)
}
