/*
 * Event carrying the id of the picked child complaint reason.
 */
package app.complaint

data class SelectChildReason(
    val id: String,
) : ComplaintEvent()
