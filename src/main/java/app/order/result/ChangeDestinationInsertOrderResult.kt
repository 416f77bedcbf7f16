/*
 * Holds only the persianMessage text returned after inserting a destination change.
 */
package app.order.result

data class ChangeDestinationInsertOrderResult(
    val persianMessage: String
)
