/*
 * Whole-number price text goes through PriceFormat; "12.5" or blank stays unchanged.
 */
package app.ui

import money.PriceFormat

object ComposeUtils {
    /** An amount in toman with its digits grouped by threes; a text that is no number is shown as it is. */
    fun formatPrice(value: String): String = value.toLongOrNull()?.let(PriceFormat::format) ?: value
}
