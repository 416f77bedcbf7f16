/*
 * Wraps the contact returned by an insert, which may be null.
 */
package contact2

data class InsertContactResult(
    val contact: ContactResult?,
) {
}
