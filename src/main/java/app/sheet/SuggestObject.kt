/*
 * Holds a title and an id; the generated equality and hashing use both values.
 */
package app.sheet

data class SuggestObject(val title: String, val id: Long)
