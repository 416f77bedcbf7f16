/*
 * Pairs a nullable string count with a list of lockers, and nothing keeps the count equal to the
 * list size.
 */
package app.order2

data class GetLockerResult(
    val count: String?,
    val lockers: ArrayList<LockerResult>
)
