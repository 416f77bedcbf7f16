package app.action

import androidx.compose.runtime.MutableState
import app.order2.LockerResult

/**
 * Argument must be a LockerResult; any other type throws ClassCastException. Both variants copy
 * lat into amount and lon into weight.
 */
class OrderSelectHandler(private val selectedOrder: MutableState<LockerResult>, private val amount: MutableState<Double>, private val weight: MutableState<Double>, private val variant: Int) : Function1<Any, Unit> {
    override fun invoke(o: Any) {
        val it = o as LockerResult
        when (variant) {
            0 -> {
                selectedOrder.value = it
                amount.value = it.lat.toDouble()
                weight.value = it.lon.toDouble()
            }
            else -> {
                selectedOrder.value = it
                amount.value = it.lat.toDouble()
                weight.value = it.lon.toDouble()
            }

        }
    }
}
