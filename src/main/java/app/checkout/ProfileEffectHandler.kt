/*
 * Turns each CheckoutEffect into changes on a CheckoutViewModel: a copy of the current State
 * written to mutableState, flowData fields, a navigation destination, a dialog, a bottom sheet or
 * a toast. updateState is the shared path for the loading, toast and error-screen fields. The
 * order-info and insert-order results set the state directly and then send an event. In each
 * branch that stores a result in flowData, the result is written before navigation.value changes
 * or the sheet is shown.
 */
package app.checkout

import ui.components.EffectHandler
import app.destinations.DiscountDestination
import app.destinations.LockersDestination
import app.destinations.LockersDialogDestination
import app.dialog.DialogHolder
import app.dialog.MessageDialog
import app.ui.error.ErrorScreenMessageModel
import toast.ToastFactory
import app.navigation.PageNavigatorHolder
import app.sheets.BottomSheets
import app.sheets.OrderPaidSheet
import toast.ToastMessage
import toast.ToastType

class ProfileEffectHandler : EffectHandler<CheckoutViewModel, State, CheckoutEffect> {
    /**
     * Only isLoading, toastMessage and errorScreen change, and all other State fields keep their
     * current values. The cast throws if state.value is not a State.
     */
    override fun updateState(
        viewModel: CheckoutViewModel, isLoading: Boolean, toastMessage: ToastMessage?, error: ErrorScreenMessageModel? ) {

        val handler = viewModel.state
        val state = handler.value as State
        viewModel.mutableState.value = state.copy(
            isLoading = isLoading,
            toastMessage = toastMessage,
            errorScreen = error,

        )

    }
    override fun handleEffect(effect: CheckoutEffect, viewModel: CheckoutViewModel) {
        val handler = viewModel.state
        val mutableState = viewModel.mutableState
        // This snapshot is read once, and the direct copy branches build from it, while
        // updateState reads state.value again.
        val state = handler.value as State
        when (effect) {

            is ErrorPage -> updateState(
                    viewModel = viewModel,
                    isLoading = false,
                    error = ErrorScreenMessageModel(effect.action, effect.message)
                )

            ShowLoading -> updateState(viewModel, isLoading = true)
            NoOpEffect -> {}

            is ShowToast -> updateState(viewModel, toastMessage = effect.message)

            is SuccessGetOrderInfo -> {
                // Error and toast are cleared, but isLoading is kept at its snapshot value.
                mutableState.value = state.copy(
                    errorScreen = null, orderAgain = effect.result, toastMessage = null
                )
                viewModel.sendEvent(OrderInfoLoaded)
            }
            is SuccessSelriMex->{
                // isLoading is set false first. The dialog then shows the result's message with a
                // fixed title and button text, no button handler, and it cannot be cancelled.
                mutableState.value = state.copy(
                    isLoading = false
                )
                val dialog = MessageDialog()
                dialog.title = "\u062b\u0628\u062a \u0633\u0641\u0627\u0631\u0634 \u0646\u0627\u0645\u0648\u0641\u0642"
                dialog.setMessage(effect.result.message)
                dialog.buttonText = "\u0645\u062a\u0648\u062c\u0647 \u0634\u062f\u0645"
                dialog.onButtonClick = null
                dialog.isCancelable = false
                dialog.show()
            }
            is SuccessInsertOrderAgain -> {
                mutableState.value = state.copy(
                    errorScreen = null, insertOrderResult = effect.result, toastMessage = null
                )
                viewModel.sendEvent(OrderInserted)
            }
            is SuccessPayOrderOnline -> {
                mutableState.value = state.copy(
                    errorScreen = null,
                    isLoading = false,
                    toastMessage = null,
                    availablePickupResult = effect.result
                )
            }
            is SuccessConfirmOrder ->{
                // When navigator is null, both the log and the navigation are skipped, but
                // updateState still runs.
                PageNavigatorHolder.navigator?.log("Move To Increase Credit Page")

                PageNavigatorHolder.navigator?.navigate(effect.result.target)

                updateState(viewModel)
            }
            is SuccessCalculateAmountDiscount ->{
                updateState(viewModel)
                // discountResult is stored before DiscountDestination is set.
                viewModel.flowData.discountResult = effect.result
                viewModel.navigation.value = DiscountDestination
            }

            is SuccessGetAvailablePickup -> {
                updateState(viewModel)
                PageNavigatorHolder.navigator?.log("Show Success Insert order paid")
                viewModel.flowData.availablePickup = effect.result
                // availablePickup is stored in flowData before this sheet is shown.
                BottomSheets.show(OrderPaidSheet(null), true, 2)
            }
            is SuccessGetLockers -> {
                updateState(viewModel)
                viewModel.flowData.lockers = effect.result
                viewModel.navigation.value = LockersDestination
            }

            is SuccessInsertContact->{
                updateState(
                    viewModel,
                    toastMessage = ToastFactory.create(
                        "\u0645\u062e\u0627\u0637\u0628 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f",
                        ToastType.SUCCESS
                    )
                )
                // If no dialog is current, nothing is dismissed. A current dialog of another type
                // makes the cast throw.
                val componentCorIcon = DialogHolder.current.value as MessageDialog?
                componentCorIcon?.dismiss()

            }
            is SuccessInsertOrderAgainDialog->{
                updateState(
                    viewModel,
                    toastMessage = ToastFactory.create(
                        "\u0628\u0633\u062a\u0647 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f",
                        ToastType.SUCCESS
                    )
                )

            }
            is SuccessGetLockersDialog->{
                updateState(viewModel)
                viewModel.flowData.lockersDialog = effect.result
                // lockersDialog is stored first, and the log call happens after navigation.
                viewModel.navigation.value = LockersDialogDestination
                PageNavigatorHolder.navigator?.log("Show Dialog Select LockerResponse")

            }
        }

    }


}
