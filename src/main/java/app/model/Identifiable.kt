/*
 * Gives items a common, possibly null, string id.
 */
package app.model

/** An item known by its id. */
interface Identifiable {
    val id: String?
}
