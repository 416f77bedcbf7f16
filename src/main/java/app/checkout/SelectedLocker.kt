/*
 * Holds a nullable LockerResult as a FlowSourceBase subtype.
 */
package app.checkout

import app.order2.LockerResult

data class SelectedLocker(
    val locker: LockerResult?

) : FlowSourceBase()
