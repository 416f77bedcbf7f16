/*
 * Applies each UiEffect to a CheckoutViewModel, either by writing a new State copy into its
 * stateHolder, by storing results on its factor object, or by changing navigationState or the
 * global screen navigator. The extension properties only rename the view model's members. Most
 * branches reset the loading, toast and error fields through updateState before they store data or
 * navigate.
 */
package app.mapping

import app.checkout.sheet.CheckoutSheet.Lockers as LockerStep
import app.checkout.sheet.CheckoutSheet.PaymentType as PaymentStep
import app.checkout.sheet.ResultStep
import app.estimate.ui.BaseScreen as ScreenNavigator
import app.order4.OrderScreen
import app.sheet.SuggestDialogState as SuggestDialogHolder
import app.ui.error.ErrorScreenMessageModel
import toast.ToastFactory
import ui.components.EffectHandler as BaseEffectHandler
import ui.components.StateStore
import contract.UiEffect
import app.ui.map.MapHolder
import toast.ToastMessage
import toast.ToastType

class EffectHandler : BaseEffectHandler {
    /**
     * currentState is read and stateHolder is written, and the code assumes both hold the same
     * State.
     */
    private val StateStore.screenStateReader get() = currentState
    private val StateStore.screenState get() = stateHolder
    private val CheckoutViewModel.checkoutData get() = factor

    /**
     * Each call replaces all three shared fields, so any argument left out takes its declared
     * default rather than keeping the current value.
     */
    override fun StateStore.updateState(
        isLoading: Boolean,
        toastMessage: ToastMessage?,
        errorScreenMessageModel: ErrorScreenMessageModel?,
    ) {
        // The cast fails if the store holds any ScreenState other than State.
        val stateMain = screenStateReader.value as State
        screenState.value = stateMain.copy(
            isLoading = isLoading,
            toastMessage = toastMessage,
            errorScreen = errorScreenMessageModel,
        )
    }

    override fun handleEffect(
        effect: UiEffect,
        viewModel: StateStore,
    ): Unit = with(viewModel as CheckoutViewModel) {
        when (effect) {
            is ErrorPage -> updateState(
                errorScreenMessageModel = ErrorScreenMessageModel(
                    message = effect.message, event = effect.event
                )
            )
            ShowLoading -> updateState(isLoading = true)
            // no state change for this effect
            HideLoading -> Unit
            is ShowToast -> updateState(toastMessage = effect.message)
            is SuccessInsertContact -> {
                updateState(toastMessage = ToastFactory.create("مخاطب با موفقیت ذخیره شد", ToastType.SUCCESS))
                // Dismisses the open suggest dialog, if there is one, after the toast is set.
                SuggestDialogHolder.current.value?.dismiss()
            }

            is SuccessInsertFavParcel -> {
                updateState(
                    toastMessage = ToastFactory.create(
                        "بسته با موفقیت ذخیره شد",
                        ToastType.SUCCESS
                    )
                )
            }
            is SuccessGetAvailablePickup -> {
                // This branch writes the copy directly because updateState can't set
                // availablePickupResult, and it clears the shared fields in the same copy.
                val stateMain = screenStateReader.value as State
                screenState.value = stateMain.copy(
                    availablePickupResult = effect.response,
                    toastMessage = null,
                    errorScreen = null,
                    isLoading = false
                )

            }
            is SuccessGetPaymentInfo -> {
                // The state is reset before the result is stored and the step changes, so the next
                // step opens without a stale spinner or error.
                updateState()
                checkoutData.paymentInfoResult = effect.response
                navigationState.value = PaymentStep
            }
            is SuccessSelriMex -> {
                // The bank URL from the response is opened through the map controller, and the
                // call is skipped when no controller is set.
                MapHolder.mapController?.reportEvent("Move To Increase Credit Page")
                MapHolder.mapController?.openUrl(effect.response.bankUrl)
                updateState()
            }
            is SuccessPayOrderOnline -> {
                updateState()
                checkoutData.payOrderOnlineResult = effect.response
                navigationState.value = ResultStep
            }
            is SuccessConfirmOrder -> {
                updateState()
                MapHolder.mapController?.reportEvent("Show Success Insert order paid")
                checkoutData.confirmOrderResult = effect.response
                // Unlike the other branches, this leaves the checkout flow and opens OrderScreen
                // with no order.
                ScreenNavigator.navigate(OrderScreen(null))
            }
            is SuccessGetLockers -> {
                updateState()
                checkoutData.listLockers = effect.response
                navigationState.value = LockerStep
                MapHolder.mapController?.reportEvent("Show Dialog Select LockerResponse")
            }
            is SuccessAddLockerToOrder -> {
                // The selected locker comes from the view model's factor and not from the effect,
                // so it must already be set when this effect arrives.
                val state = screenStateReader.value as State
                screenState.value = state.copy(
                    isLoading = false,
                    toastMessage = null,
                    errorScreen = null,
                    selectedLocker = checkoutData.selectedLocker
                )
            }
            is SuccessRemoveLockerToOrder -> {
                // The locker is cleared on factor first, so the factor and the State copy both end
                // up with no locker.
                checkoutData.selectedLocker = null
                val state = screenStateReader.value as State
                screenState.value = state.copy(
                    isLoading = false,
                    toastMessage = null,
                    errorScreen = null,
                    selectedLocker = null
                )
            }
        }
    }
}
