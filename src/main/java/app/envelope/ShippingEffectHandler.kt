package app.envelope

import app.ui.error.ErrorScreenMessageModel
import toast.ToastMessage
import contract.UiEffect
import ui.components.EffectHandler
import ui.components.StateStore
import ui.components.invokeWithDefaults

class ShippingEffectHandler : EffectHandler {
    /**
     * Replaces only the three shared fields; a null argument clears that field rather than keeping
     * the old value.
     */
    override fun reduce(
        store: StateStore,
        isLoading: Boolean,
        toastMessage: ToastMessage?,
        errorScreen: ErrorScreenMessageModel?,
    ) {
        // Casts fail with ClassCastException if the store is not an OrderEvent or its state is not
        // State.
        val vm = store as OrderEvent
        val currentState = vm.currentState.value

        val state = currentState as State
        vm.mutableState.value = state.copy(
            errorScreen = errorScreen,
            isLoading = isLoading,
            toastMessage = toastMessage,
        )
    }

    override fun handleEffect(effect: UiEffect, viewModel: StateStore) {
        // Only ApiResult effects are accepted; anything else throws here.
        val effect = effect as ApiResult

        val vm = viewModel as OrderEvent

        when (effect) {
            is ShowLoading -> viewModel.invokeWithDefaults(isLoading = true)
            is ErrorPage -> viewModel.invokeWithDefaults(
                errorScreen = ErrorScreenMessageModel(event = effect.event, message =  effect.message)
            )

            is SuccessGetOriginCities -> {
                // One list feeds both origin and destination, since both cities are picked from
                // the same set.
                val cities = effect.response
                vm.mutableState.value = (vm.currentState.value as State).copy(
                    originCities = cities,
                    destinationCities = cities
                )
                // Sent after the state is written, so listeners for CitiesLoaded already see the
                // lists.
                vm.sendEvent(CitiesLoaded)
            }

            is SuccessGetPackageType -> {
                vm.mutableState.value = (vm.currentState.value as State).copy(
                    isLoading = false,
                    packageTypeResponse = effect.response
                )
            }

            is SuccessGetEnvelope -> {
                vm.mutableState.value = (vm.currentState.value as State).copy(
                    isLoading = false,
                    envelopeTypeResponse = effect.response
                )
            }

            is SuccessGetCostEstimate -> {
                // A successful estimate also clears any error screen and toast left from an
                // earlier attempt.
                vm.mutableState.value = (vm.currentState.value as State).copy(
                    errorScreen = null,
                    isLoading = false,
                    toastMessage = null,
                    responseCostEstimate = effect.responseCostEstimate
                )
            }

            is ShowToast -> {
                vm.invokeWithDefaults(toastMessage = effect.message)
            }
            // No state change, so an in-progress loading flag stays as it was.
            NoEffect -> {

            }
        }
    }
}
