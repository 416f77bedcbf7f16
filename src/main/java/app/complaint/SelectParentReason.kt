/*
 * Event carrying the id of the picked parent complaint reason.
 */
package app.complaint

data class SelectParentReason(
    val id: String,
) : ComplaintEvent()
