package forms

import money.PriceFormat

/** Amounts that arrive as text. */
object TextFormat {
    /** The digits of an amount, with separators and other marks dropped: "12,500" gives "12500". */
    fun digitsOf(text: String): String = text.filter { it.isDigit() }

    /** An amount that arrives as text, shown like a price. */
    fun displayAmount(text: String): String = digitsOf(text).toLongOrNull()?.let { PriceFormat.format(it) } ?: text
}
