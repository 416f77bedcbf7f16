/*
 * Applies screen effects to a CitySearchViewModel by reading its current State, copying it with
 * changed fields and writing the copy back. ShowToast, LoadingEffect and UnSuccessGetInquery go
 * through setState, which sets loading, toast and error screen to its defaults unless given
 * values. The two data-success branches write their own copies. The two dialog branches show a
 * SuggestDialog. Fields a copy does not name carry over from the previous state.
 */
package app.actions2

import app.sheet.SuggestDialog
import app.ui.error.ErrorScreenMessageModel
import contract.UiEffect
import toast.ToastMessage
import ui.components.EffectHandler
import ui.components.StateStore
import ui.components.screenStateReader
import ui.components.screenStateWriter

class ScreenEffectHandler : EffectHandler {
    /**
     * Lets the shared updateState contract reuse setState, with the receiver as the store.
     */
    override fun StateStore.updateState(isLoading: Boolean, toastMessage: ToastMessage?, errorScreen: ErrorScreenMessageModel?) =
        setState(this, isLoading, toastMessage, errorScreen)

    fun setState(
        store: StateStore,
        isLoading: Boolean = false,
        toastMessage: ToastMessage? = null,
        errorScreen: ErrorScreenMessageModel? = null
    ) {
        // Both casts need the store to be a CitySearchViewModel holding a State; any other type
        // throws ClassCastException.
        val viewModel = store as CitySearchViewModel
        val currentState = viewModel.screenStateReader.value as State

        // Parameters that are left out reset to their defaults, so setState(store, isLoading =
        // true) also clears any toast and error screen.
        viewModel.screenStateWriter.value = currentState.copy(
                errorScreen = errorScreen,
                isLoading = isLoading,
                toastMessage = toastMessage
            )

    }

    override fun handleEffect(
        effect: UiEffect,
        viewModel: StateStore
    ) {
        val dialogEffect = effect as BaseDialogHandler
        val viewModel = viewModel as CitySearchViewModel
        val screenStateWriter = viewModel.screenStateWriter
        val screenStateReader = viewModel.screenStateReader

        when (dialogEffect) {
            is SuccessGetInquery -> {
                val currentState = screenStateReader.value as State
                screenStateWriter.value = currentState.copy(
                    isLoading = false,
                    toastMessage = null,
                    errorScreen = null,
                    responseOrder = dialogEffect.response
                )
            }

            is NoOpEffect -> {}
            is ShowToast -> {
                setState(viewModel,  toastMessage = dialogEffect.message)
            }

            is UnSuccessGetInquery -> {
                // Clears loading, toast and error screen before the dialog shows the failure
                // message.
                setState(viewModel)
                SuggestDialog().apply {
                    this.title = "عملیات ناموفق"
                    this.setMessage(dialogEffect.response)
                    this.hint = "متوجه شدم"
                    this.action = null
                    this.autoDismissAfterDelay { }
                    this.show()
                }
            }

            is LoadingEffect -> {
                setState(viewModel,  isLoading = true)
            }

            is SuccessGetOriginLatLonDesc -> {
                val currentState = screenStateReader.value as State
                // Only the result's text is kept, in responseDestination; its other fields are not
                // stored.
                screenStateWriter.value = currentState.copy(
                    isLoading = false,
                    toastMessage = null,
                    errorScreen = null,
                    responseDestination = dialogEffect.response.text
                )
            }

            is SuccessChangeDestinationInsertOrder ->{
                SuggestDialog().apply {
                    this.title = dialogEffect.response.persianMessage
                    this.message =  "ثبت مقصد با موفقیت اعمال شد"
                    this.label = "متوجه شدم"
                    this.onDismissAction = null
                    this.autoDismissAfterDelay { }
                    this.show()
                }
            }
        }
    }
}
