package app.mapping

import app.order2.LockerResult

/**
 * Event carrying a locker choice, where a null locker is allowed.
 */
data class SelectedLocker(val locker: LockerResult?) : Event()
