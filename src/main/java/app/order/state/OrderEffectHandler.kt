/*
 * Applies each OrderEffect to the OrdersViewModel's screen state. updateState goes through
 * reduceState, which copies the current OrderScreenState and changes only the loading, toast and
 * error fields. The list effects write a new state straight to stateHolder. Some effects also act
 * outside the state: they report analytics events, show a dialog, open a URL or dispatch a tab
 * selection. Both entry points cast the store to OrdersViewModel and its state to
 * OrderScreenState, so any other store throws ClassCastException.
 */
package app.order.state

import ui.components.EffectHandler
import ui.components.StateStore
import contract.UiEffect as ViewEffect
import app.ui.error.ErrorScreenMessageModel
import toast.ToastMessage
import app.session.SessionHolder
import kotlinx.coroutines.flow.StateFlow
import ui.components.dispatch
import ui.components.state
import app.sheet.SuggestDialog

class OrderEffectHandler() : EffectHandler {
    /**
     * Every call overwrites all three fields together, so setting only a toast also sets isLoading
     * and errorScreen to whatever values arrive for them.
     */
    override fun StateStore.updateState(isLoading: Boolean, toastMessage: ToastMessage?, errorScreen: ErrorScreenMessageModel?) =
        reduceState(this, isLoading, toastMessage, errorScreen)

    fun reduceState(
        store: StateStore,
        isLoading: Boolean,
        toastMessage: ToastMessage?,
        errorScreen: ErrorScreenMessageModel?
    ) {
        store as OrdersViewModel
        val oldState = store.state.value
        val newState = (oldState as OrderScreenState).copy(
            errorScreen = errorScreen,
            isLoading = isLoading,
            toastMessage = toastMessage
        )
        // The write goes to stateHolder, while the read above comes from state, and because the
        // change is made with copy, orderList and listParcels carry over unchanged.
        store.stateHolder.value = newState
    }

    override fun handleEffect(effect: ViewEffect, store: StateStore) {
        val orderEffect = effect as OrderEffect
        val ordersViewModel = store as OrdersViewModel
        val viewState = ordersViewModel.stateHolder
        // This cast is unchecked, so a mismatch surfaces later, when value is read as
        // OrderScreenState.
        val screenState = ordersViewModel.state as StateFlow<OrderScreenState>
        when (orderEffect) {
            OrderEffectLoading -> {
                ordersViewModel.updateState(isLoading = true)
            }

            // This is deliberately a no-op, so a later-page load leaves the current rows and flags
            // as they are.
            OrderEffectSuccess -> {}

            is ErrorPage -> {
                ordersViewModel.updateState(
                    errorScreen =
                    ErrorScreenMessageModel(
                        event = orderEffect.event,
                        message = orderEffect.message,
                    )
                )
            }

            is AppendOrders -> {
                // The new rows go after the existing ones, so [a, b] plus [c] gives [a, b, c], and
                // null new orders add nothing. The result is copied into an ArrayList because
                // OrderScreenState.orders casts orderList to ArrayList.
                val updatedList = if (screenState.value.orderList.isNullOrEmpty())
                    (orderEffect.data.orders ?: emptyList())
                else
                    screenState.value.orderList.orEmpty() + (orderEffect.data.orders ?: emptyList())

                viewState.value = screenState.value.copy(
                    errorScreen = null,
                    isLoading = false,
                    toastMessage = null,
                    orderList = updatedList.toCollection(ArrayList()),
                )
            }

            is ReplaceOrders -> {
                // Existing rows stay in front when the list holds any; the incoming rows stand
                // alone only when it is null or empty.
                val updatedList = if (screenState.value.orderList.isNullOrEmpty())
                    orderEffect.data.orders
                else
                    (screenState.value.orderList.orEmpty() + orderEffect.data.orders)

                // A fresh state is built rather than a copy, so listParcels becomes null and any
                // pending toast or error is dropped.
                viewState.value = OrderScreenState(
                    isLoading = false,
                    errorScreen = null,
                    orderList = updatedList.toCollection(ArrayList()),
                    toastMessage = null,
                    listParcels = null,
                )
            }

            is AppendParcels -> {
               val  updatedParcelList = if (screenState.value.listParcels.isNullOrEmpty())
                    (orderEffect.data.orders ?: emptyList())
                else
                    (screenState.value.listParcels.orEmpty() + (orderEffect.data.orders ?: emptyList()))

                // orderList is set to null here, so after this effect the state holds parcels and
                // no orders.
                viewState.value = OrderScreenState(
                    errorScreen = null,
                    isLoading = false,
                    toastMessage = null,
                    listParcels = updatedParcelList.toCollection(ArrayList()),
                    orderList = null,
                )
            }

            is ShowToast -> {
                ordersViewModel.updateState(toastMessage = orderEffect.message)
            }

            is CancelRequest -> {
                // The safe call means nothing is reported when SessionHolder.settings is null.
                SessionHolder.settings?.reportEvent("Cancel OrderInquiryRequestItem")
                ordersViewModel.updateState()
                // The effect's id becomes requestId, which EventToEffectMapper later reads to
                // decide whether Loading shows the loading state; the refresh flag is then raised.
                ordersViewModel.requestId = orderEffect.id
                ordersViewModel.isRefreshing.value = true
            }

            ShowToastOk -> {
                ordersViewModel.updateState()

                // The confirmation dialog is built with no dismiss action and shown before the tab
                // is reselected.
                val suggestDialog = SuggestDialog().apply {
                    title = "عملیات موفق"
                    message = "سفارش شما با موفقیت لغو شد"
                    hint = "متوجه شدم"
                    onDismissAction = null
                }
                suggestDialog.show()

                val currentStep = ordersViewModel.currentStep
                // Selects the current tab again after the dialog is shown, so its list reloads from page 1.
                ordersViewModel.dispatch(OrderEvent.SelectTab(currentStep))

            }

            is OpenCreditPage -> {
                SessionHolder.settings?.reportEvent("Move To Increase Credit Page")
                // The link comes from the effect's data; updateState afterwards resets loading,
                // toast and error together.
                SessionHolder.settings?.openUrl(orderEffect.data.link)

                ordersViewModel.updateState()
            }
        }
    }
}
