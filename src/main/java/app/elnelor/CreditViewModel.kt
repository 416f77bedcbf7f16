/*
 * Holds the credit page's state and text inputs and routes each OrderEvent to a coroutine.
 * Description and amount actions go through ActionCoroutine, while submitting the description and
 * loading the account list go through submitCoroutine.
 */
package app.elnelor

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import contract.ScreenState
import ui.components.StateStore
import contract.UiEvent
import app.pipeline.FilterSource
import app.pipeline.LocaleSource
import app.pipeline.CategoryLoader
import app.pipeline.CalendarLoader
import app.actions.ActionCoroutine
import selrimex.SelriMexModel
import app.validation.input.SelriMex
import kotlinx.coroutines.flow.StateFlow

class CreditViewModel(
    val gateway: CategoryLoader,
    val repository: FilterSource,
    val config: LocaleSource,
    val service: CalendarLoader,
) : StateStore() {
    /**
     * Structural equality means writing a string equal to the current one does not notify
     * observers.
     */
    val descriptionState = mutableStateOf("", structuralEqualityPolicy())
    val amountState = mutableStateOf("", structuralEqualityPolicy())

    var currentStep = 1

    /** The state as the credit page's. */
    @Suppress("UNCHECKED_CAST")
    val state: StateFlow<CashbackState> get() = currentState as StateFlow<CashbackState>

    override fun onEvent(event: UiEvent) {
        // The cast throws for any event that is not an OrderEvent.
        when (event as OrderEvent) {
            OrderEventAddDescription -> launch {
                ActionCoroutine(this@CreditViewModel, event, null, 40)(this)
            }

            OrderEventRetry -> launch {
                    submitCoroutine(
                        viewModel = this@CreditViewModel,
                        type = 0,
                    )
            }

            // The amount is read once when the event arrives, so later edits do not change this
            // request.
            OrderEventSubmitAmount -> {
                val request = SelriMexModel(
                    SelriMex(amountState.value),
                )

                launch {
                    ActionCoroutine(this@CreditViewModel, request, null, 41)(this)
                }
            }

            OrderEventNext -> launch {
                    submitCoroutine(
                        viewModel = this@CreditViewModel,
                        type = 1,
                    )
            }

            is OrderEventSelect -> {
                // Both lists are emptied in place before reloading, so a later
                // SuccessGetPaymentList replaces rather than appends. Index 0 reruns the
                // description action and any other index loads the account list.
                state.value.paymentListResponse?.clear()
                state.value.accountReturnCashsResult?.clear()
                if( (event as OrderEventSelect).index ==0){
                    sendEvent(OrderEventAddDescription)
                }else{
                    sendEvent(OrderEventNext)

                }
            }

        }
    }


    override fun createInitialState(): ScreenState {
        return CashbackState(
            paymentListResponse = null,
            isLoading = false,
            accountReturnCashsResult = null,
            toastMessage = null,
            errorScreen = null
        )
    }

    /**
     * Clears only the amount; the description text is kept.
     */
    fun reset() {
        amountState.value = ""
        sendEvent(OrderEventAddDescription)
    }

}
