package order

import androidx.compose.runtime.mutableStateOf
import app.pipeline.OrderSource
import contract.ScreenState
import contract.UiEvent
import ui.components.StateStore

/**
 * The three counters are plain vars, not observable state, so changing them does not recompose
 * anything.
 */
class OrderViewModel(
    val service: OrderSource
) : StateStore() {

    var remainingSeconds = 0
    var attempts = 0
    var resendCount = 0


    override fun initialState(): ScreenState =
        OrderState(
            isLoading = false,
            errorScreen = null,
            toastMessage = null
        )


    val inputState = mutableStateOf("")

    override fun onEvent(event: UiEvent) {
        // A non-order event throws ClassCastException here.
        event as OrderEvent
        when (event) {
            is RemainingSecondsChanged -> remainingSeconds = event.value
            is AttemptsChanged -> attempts = event.value
            is ResendCountChanged -> resendCount = event.value
            // The request is sent with every field null.
            StartRequest -> {
                launch {

                    val request = OrderInquiryRequest(
                        nearestCities = null,
                        platform = null,
                        deviceVersion = null,
                        requestDate = null,
                        organName = null,
                        phone = null
                    )
                    // On success the inserted order is passed on as InsertSucceeded. On failure
                    // the error message becomes a toast.
                    performFlow(selector = {
                        service.insert(request)
                    }, onSuccess = {
                        sendEffect { InsertSucceeded(it.insertOrder) }
                    }, onError = {
                        sendEffect { ShowToast(it) }
                    })
                }
            }
        }
    }
}
