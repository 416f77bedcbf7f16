/*
 * Collects parcel counts and a comment for an order, then on StartRequest sends them with the
 * session token through OrderSource.insert. Counter events overwrite their count. StartRequest
 * builds the request inside launch, and performFlow turns success into an InsertSucceeded effect
 * carrying the returned order and failure into a ShowToast effect.
 */
package order

import androidx.compose.runtime.mutableStateOf
import app.pipeline.OrderSource
import app.pipeline.insert
import app.session.SessionHolder
import bazar.request.InserOrderBazarRequest
import bazar.request.OrderBazarRequest
import contract.ScreenState
import contract.UiEvent
import ui.components.StateStore
import ui.components.performFlow
import ui.components.sendEffect

class OrderViewModel(
    val service: OrderSource
) : StateStore() {

    /**
     * Each count starts at 0 and keeps the last value sent by its counter event; nothing here
     * checks its range.
     */
    var smallCount = 0
    var mediumCount = 0
    var largeCount = 0


    override fun createInitialState(): ScreenState =
        OrderState(
            isLoading = false,
            errorScreen = null,
            toastMessage = null
        )


    /**
     * Read only when StartRequest builds the request, so edits made after that are not sent.
     */
    val orderComment = mutableStateOf("")

    override fun onEvent(event: UiEvent) {
        event as OrderEvent
        when (event) {
            is CounterParcelSmall -> smallCount = event.count
            is CounterParcelMedium -> mediumCount = event.count
            is CounterParcelLarge -> largeCount = event.count
            StartRequest -> {
                launch {

                    // The token, counts and comment are read when the coroutine runs. Counts are
                    // sent as strings, so a largeCount of 2 becomes "2".
                    val request = InserOrderBazarRequest(
                        token = SessionHolder.accessToken,
                        order = OrderBazarRequest(
                            largeCount = largeCount.toString(),
                            mediumCount = mediumCount.toString(),
                            smallCount = smallCount.toString(),
                            orderComment = orderComment.value
                        )
                    )
                    // Only one of onSuccess or onError sends an effect: success carries it.order,
                    // and failure passes the error value to ShowToast.
                    performFlow(selector = {
                        service.insert(request)
                    }, onSuccess = {
                        sendEffect { InsertSucceeded(it.order) }
                    }, onError = {
                        sendEffect { ShowToast(it) }
                    })
                }
            }
        }
    }
}
