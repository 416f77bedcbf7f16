/*
 * Applies OrderEffects by writing copies of the current State into the view model's stateHolder.
 * The shared reduce overwrites loading, toast and error screen together. A successful order lookup
 * stores the response and then dispatches ConfirmOrder. A failed lookup or a successful insert
 * clears the flags and shows an auto-dismissing dialog that navigates.
 */
package app.locker.order

import app.estimate.ui.Navigator
import app.estimate.ui.resetToTab
import ui.components.dispatch
import app.sheet.SuggestDialog
import app.ui.error.ErrorScreenMessageModel
import contract.UiEffect
import ui.components.EffectHandler
import ui.components.StateStore
import ui.components.state
import toast.ToastMessage

class OrderReducer : EffectHandler {
    /**
     * Implements EffectHandler by forwarding the receiver store to reduce.
     */
    override fun StateStore.updateState(isLoading: Boolean, toastMessage: ToastMessage?, errorScreen: ErrorScreenMessageModel?) =
        reduce(this, isLoading, toastMessage, errorScreen)

    fun reduce(
        viewModel: StateStore,
        isLoading: Boolean = false,
        toastMessage: ToastMessage? = null,
        errorScreenMessageModel: ErrorScreenMessageModel? = null
    ) {
        val vm = viewModel as OrderViewModel
        val state = vm.state.value as State
         // All three fields are replaced on every call. For example, reduce(vm, true) turns
         // loading on and also clears any toast and error screen.
         vm.stateHolder.value = state.copy(
            errorScreen = errorScreenMessageModel,
            isLoading = isLoading,
            toastMessage = toastMessage
        )
    }

    override fun handleEffect(
        effect: UiEffect,
        viewModel: StateStore,
    ) {
        val vm = viewModel as OrderViewModel
        val updater = vm.stateHolder
        val state = vm.state
        when (val orderEffect = effect as OrderEffect) {
            is ErrorPage -> {
                reduce(vm, errorScreenMessageModel = ErrorScreenMessageModel(orderEffect.message, orderEffect.event))
            }
            OrderEffect.ShowLoading -> {
                reduce(vm,true)
            }
            // IdleEffect leaves the state unchanged.
            OrderEffect.IdleEffect -> {}
            is ShowToast -> {
                reduce(vm, toastMessage = orderEffect.message)
            }

            is SuccessGetLockers -> {
                // This shadows the outer state flow with a snapshot of its current value.
                val state = state.value as State
                // This is the only branch that fills listLockers, and it also ends loading.
                updater.value = state.copy(
                    errorScreen = null,
                    isLoading = false,
                    toastMessage = null,
                    listLockers = orderEffect.response
                )
            }
            is SuccessGetOrderToLocker -> {
                val state = state.value as State
                // isLoading is left as it was, so a loading indicator stays on while ConfirmOrder
                // runs.
                updater.value = state.copy(
                    errorScreen = null,
                    toastMessage = null,
                    responseGetOrderToLocker = orderEffect.response
                )
                // The response is stored first, so later steps that read responseGetOrderToLocker
                // find it. One such step is the insert in FetchLockersAction.
                vm.dispatch(ConfirmOrder)


            }

            is UnSuccessGetOrderToLocker -> {
                // The defaults clear loading, toast and error before the dialog appears.
                reduce(vm)
                SuggestDialog().apply {
                    title = "عملیات ناموفق"
                    message = orderEffect.message
                    hint = "متوجه شدم"
                    action = null
                    // After a failed lookup, the dialog pops one screen when it dismisses.
                    autoDismissAfterDelay { Navigator.pop() }
                }.show()
            }

            is SuccessInsertOrderToLocker -> {
                reduce(vm)
                SuggestDialog().apply {
                    title = "عملیات موفق"
                    message = "مقصد سفارش به لاکر تغییر کرد."
                    hint = "متوجه شدم"
                    action = null
                    // After a successful insert, dismissal resets navigation to tab 0.
                    autoDismissAfterDelay { Navigator.resetToTab(0) }
                }.show()
            }
        }
    }
}
