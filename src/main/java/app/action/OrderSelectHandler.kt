package app.action

import androidx.compose.runtime.MutableState
import app.order2.LockerResult

/**
 * Argument must be a LockerResult; any other type throws ClassCastException. Both variants copy
 * lat into latitude and lon into longitude.
 */
class OrderSelectHandler(private val selectedLocker: MutableState<LockerResult>, private val latitude: MutableState<Double>, private val longitude: MutableState<Double>, private val variant: Int) : Function1<Any, Unit> {
    override fun invoke(o: Any) {
        val locker = o as LockerResult
        when (variant) {
            0 -> {
                selectedLocker.value = locker
                latitude.value = locker.lat.toDouble()
                longitude.value = locker.lon.toDouble()
            }
            else -> {
                selectedLocker.value = locker
                latitude.value = locker.lat.toDouble()
                longitude.value = locker.lon.toDouble()
            }

        }
    }
}
