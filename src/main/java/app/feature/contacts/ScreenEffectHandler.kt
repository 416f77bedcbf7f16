/*
 * Turns UI effects from the contacts screen into changes on ScreenViewModel. Most effects go
 * through updateState, which swaps the loading flag, toast and error screen into a copy of the
 * current State. A loaded pickup list also stores the response and switches contentState. Each
 * successful save or report builds its own success toast.
 */
package app.feature.contacts

import app.ui.input.createToastMessage as createToast
import app.contacts.PickupTimesLoaded
import app.ui.error.ErrorScreenMessageModel
import toast.ToastMessage
import toast.ToastType
import ui.components.EffectHandler
import ui.components.StateStore
import ui.components.mutableState
import ui.components.state
import contract.UiEffect as ViewEffect

class ScreenEffectHandler : EffectHandler {
    /**
     * Every call overwrites errorScreen, isLoading and toastMessage together. A toast-only update
     * therefore also sets isLoading and errorScreen from this call's arguments.
     */
    override fun StateStore.updateState(
        isLoading: Boolean,
        toastMessage: ToastMessage?,
        errorScreen: ErrorScreenMessageModel?
    ) {
        val vm = this as ScreenViewModel
        val current = vm.state.value as State
        // copy keeps order untouched, so effects never change the loaded order.
        vm.mutableState.value = current.copy(
            errorScreen = errorScreen,
            isLoading = isLoading,
            toastMessage = toastMessage,
        )

    }

    /**
     * Both casts fail with ClassCastException unless the effect is a UiEffect and the store is a
     * ScreenViewModel.
     */
    override fun handleEffect(effect: ViewEffect, viewModel: StateStore) {
        val uiEffect = effect as UiEffect
        val vm = viewModel as ScreenViewModel
        when(uiEffect) {
            is UiEffect.ErrorPage -> vm.updateState(
                errorScreen = ErrorScreenMessageModel(event = uiEffect.retryEvent, message = uiEffect.message)
            )
            UiEffect.LoadingEffect -> vm.updateState(true)
            UiEffect.Idle -> Unit
            is UiEffect.ShowToast -> vm.updateState(toastMessage = uiEffect.toastMessage)
            is UiEffect.SuccessGetAvailablePickup -> {
                // State is reset before the response is stored and contentState changes, so
                // nothing from an earlier loading or error state is left showing beside the pickup
                // times.
                vm.updateState()
                vm.pendingSource = uiEffect.response
                vm.contentState.value = PickupTimesLoaded
            }

            is UiEffect.OrderEffect -> {
                // The four success branches differ only in the toast text. Each one replaces the
                // state's three shared fields through updateState.
                val toast = createToast(
                    "زمان جمع\u200cآوری با موفقیت ویرایش شد",
                    ToastType.SUCCESS,
                )
                vm.updateState(toastMessage = toast)
            }
            is UiEffect.ContactSavedEffect -> {
                val toast = createToast(
                    "مخاطب با موفقیت ذخیره شد",
                    ToastType.SUCCESS,
                )
                vm.updateState(toastMessage = toast)
            }
            is UiEffect.BranchSavedEffect -> {
                val toast = createToast(
                    "بسته با موفقیت ذخیره شد",
                    ToastType.SUCCESS,
                )
                vm.updateState(toastMessage = toast)
            }

            UiEffect.DelayedEffect -> {
                val toast = createToast(
                    "اعلام تاخیر با موفقیت ثبت شد",
                    ToastType.SUCCESS,
                )
                vm.updateState(toastMessage = toast)
            }
        }
    }


}
