/*
 * Parses typed text to a Long, giving null instead of throwing on bad input.
 */
package app.util

/** Reads a typed amount as a number: null for a text that is no whole number. */
object NumberParser {
    fun parseLong(text: String): Long? = text.toLongOrNull()
}
