/*
 * Turns register effects into screen state and navigation for a RegisterViewModel. Each setState
 * call replaces the whole State, so any field not passed goes back to its default: a toast clears
 * loading, and success resets loading, toast and error screen.
 */
package app.register

import app.navigation.Navigator
import toast.ToastMessage
import app.ui.error.ErrorScreenMessageModel
import app.ui.input.VerificationScreen
import app.validation.input.Password
import app.validation.input.PhoneNumber
import contract.UiEffect
import ui.components.EffectHandler
import ui.components.StateStore

class RegisterStateHandler : EffectHandler {
    override fun StateStore.updateState(isLoading: Boolean, toastMessage: ToastMessage?, errorScreen: ErrorScreenMessageModel?) =
        setState(this, isLoading, toastMessage, errorScreen)

    fun setState(
        stateContainer: StateStore,
        isLoading: Boolean = false,
        toastMessage: ToastMessage? = null,
        errorScreenMessageModel: ErrorScreenMessageModel? = null
    ) {
        // This cast and the ones in handleEffect throw unless the store is a RegisterViewModel and
        // the effect a RegisterEffect.
        val viewModel = stateContainer as RegisterViewModel
        viewModel.stateHolder.value = State(errorScreenMessageModel, isLoading, toastMessage)
    }

    override fun handleEffect(effect: UiEffect, viewModel: StateStore) {
        viewModel as RegisterViewModel
        effect as RegisterEffect
        when (effect) {
            LoadingEffect -> {
                setState(viewModel, isLoading = true)
            }

            NoOpEffect -> {}
            is ShowToast -> {
                setState(viewModel, toastMessage = effect.message)
            }

            is SuccessRegister -> {
                // Phone number and password are read from the view model at success time and
                // handed to the verification screen, opened as a non-home screen on tab 3.
                val mobileNumber = (viewModel.phoneNumber.value as PhoneNumber).phoneNumber
                val password = (viewModel.password.value as Password).password
                Navigator.navigate(
                    VerificationScreen(
                        phoneNumber = mobileNumber,
                        password = password
                    ), isHomeScreen = false, tabId = 3,
                )


                setState(viewModel)
            }
        }
    }


}
