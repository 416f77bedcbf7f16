/*
 * Receives each Resource that a locker-change request emits and sends exactly one OrderEffect to
 * the view model for each value. The kind fixed at construction decides how a Success is read:
 * kind 0 casts the data to GetOrderToLockerResponse and any other kind casts it to
 * InsertOrderToLockerResponse. A collector built with the wrong kind throws ClassCastException on
 * its first success.
 */
package app.locker.order

import app.http.request.CallError
import app.http.request.Loading
import app.http.request.Resource
import app.http.request.Success
import app.order.result.InsertOrderToLockerResult
import app.order.result.OrderToLockerResult
import app.ui.input.createToastMessage
import changeDestination.response.GetOrderToLockerResponse
import changeDestination.response.InsertOrderToLockerResponse
import toast.ToastType

/**
 * Hands the change to a locker's replies to its reducer, as ResponseMapper kinds 2 and 3 map them:
 * kind 0 the order found for the track number (a refusal shows in a dialog), 1 the move to the
 * locker (a refusal as an error toast). A failed call shows its message as an error toast.
 */
class ResultCollector(private val viewModel: OrderViewModel, private val kind: Int) : suspend (Resource) -> Unit {
    override suspend fun invoke(value: Resource) {
        viewModel.sendEffect(
            when (value) {
                Loading -> OrderEffect.IdleEffect
                is CallError -> ShowToast(createToastMessage(value.callErrors.message as String, ToastType.ERROR))
                is Success -> if (kind == 0) orderFound(value.data as GetOrderToLockerResponse) else moved(value.data as InsertOrderToLockerResponse)
            }
        )
    }

    private fun orderFound(response: GetOrderToLockerResponse): OrderEffect {
        // Any status other than 0 returns the server's Persian message without reading the order.
        if (response.status != 0) return UnSuccessGetOrderToLocker(response.persianMessage)
        // A missing order still counts as success: every text field falls back to an empty string
        // and validForInsert to false, so the screen gets a blank result instead of null.
        val order = response.order
        // The arguments are positional, so their order must match OrderToLockerResult's
        // constructor parameter by parameter.
        return SuccessGetOrderToLocker(
            OrderToLockerResult(
                order?.destinationCity ?: "", order?.destinationCityDescription ?: "", order?.destinationText ?: "",
                order?.id ?: "", order?.lockerAddress ?: "", order?.lockerId ?: "", order?.lockerName ?: "",
                order?.lockerOrderNumber ?: "", order?.orderNumber ?: "", order?.receiverCellNumber ?: "",
                order?.receiverLastName ?: "", order?.receiverName ?: "", order?.registerCellNumber ?: "",
                order?.registerDate ?: "", order?.registerLastName ?: "", order?.registerName ?: "",
                order?.registerTime ?: "", order?.state ?: "", order?.trackNumber ?: "", order?.validForInsert ?: false,
            )
        )
    }

    private fun moved(response: InsertOrderToLockerResponse): OrderEffect {
        // A refusal here becomes an error toast, while orderFound sends a refusal to a dialog.
        if (response.status != 0) return ShowToast(createToastMessage(response.persianMessage, ToastType.ERROR))
        // A status-0 reply must carry an order, because !! throws NullPointerException when it is
        // null. Inside run, the order's fields are passed positionally, so this list must keep
        // InsertOrderToLockerResult's parameter order.
        return SuccessInsertOrderToLocker(response.order!!.run {
            InsertOrderToLockerResult(
                destinationCity, destinationCityDescription, destinationText, id, lockerAddress, lockerId, lockerName,
                lockerOrderNumber, orderNumber, receiverCellNumber, receiverLastName, receiverName, registerCellNumber,
                registerDate, registerLastName, registerName, registerTime, state, trackNumber, validForInsert,
            )
        })
    }
}
