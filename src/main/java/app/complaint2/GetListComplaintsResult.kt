/*
 * Holds a list of complaints plus a count that is kept as a String, not a number.
 */
package app.complaint2

data class GetListComplaintsResult(
    val complaints: ArrayList<ComplaintResult>,
    val count: String
)
