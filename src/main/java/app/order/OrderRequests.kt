package app.order

import androidx.compose.runtime.Composable
import app.ui.error.ErrorScreenMessageModel
import contract.ScreenState
import contract.UiEffect
import orders.OrderDetails
import toast.ToastMessage
import ui.components.EffectHandler
import ui.components.StateStore

// OrderScreen kind 0's ("my requests") view model, reducer, state and row parts, written from the
// screen's calls; nothing in the tree fills the list or opens the page (the program's requests
// list is ReviewViewModel's).

data class OrderState(
    override val errorScreen: ErrorScreenMessageModel?,
    override val isLoading: Boolean,
    override var toastMessage: ToastMessage?,
    val data: List<OrderDetails>?,
) : ScreenState {
    override fun clearToastMessage() {
        toastMessage = null
    }
}

class OrderViewModel : StateStore() {
    override fun createInitialState(): ScreenState = OrderState(null, false, null, null)
}

class OrderModelImpl : EffectHandler {
    override fun StateStore.updateState(isLoading: Boolean, toastMessage: ToastMessage?, errorScreen: ErrorScreenMessageModel?) {
        stateHolder.value = (stateHolder.value as OrderState).copy(isLoading = isLoading, toastMessage = toastMessage, errorScreen = errorScreen)
    }

    override fun handleEffect(effect: UiEffect, viewModel: StateStore) {}
}

/** The request's card and its details' sheet: the tree gives no field of a request to show. */
@Composable
fun OrderCard(order: OrderDetails) {}

@Composable
fun OrderDetailsSheet(order: OrderDetails) {}
