/*
 * Applies ApiResult effects to the ShippingState of a CostEstimateViewModel, imported here as
 * OrderEvent, by assigning a copied state to stateHolder. Loading, error and toast effects go
 * through updateState, which rewrites the loading, toast and error fields together. Success
 * effects copy their lists or estimate in directly. An origin-city success fills both city lists
 * and then sends LoadMoreEvent.
 */
package app.envelope

import app.location.CityIGTResult
import app.packaging.IGTPackageTypeResult
import app.ui.error.ErrorScreenMessageModel
import toast.ToastMessage
import contract.UiEffect
import ui.components.EffectHandler
import ui.components.StateStore
import app.envelope.CostEstimateViewModel as OrderEvent

class ShippingEffectHandler : EffectHandler {
    /**
     * All three shared fields are replaced on every call. Arguments left out take the defaults
     * declared by EffectHandler, so updateState(isLoading = true) also overwrites the current
     * toast and error with those defaults.
     */
    override fun StateStore.updateState(
        isLoading: Boolean,
        toastMessage: ToastMessage?,
        errorScreen: ErrorScreenMessageModel?,
    ) {
        // Casts fail with ClassCastException if the store is not an OrderEvent or its state is not
        // ShippingState.
        val vm = this as OrderEvent
        val state = vm.currentState.value as ShippingState
        vm.stateHolder.value = state.copy(
            errorScreen = errorScreen,
            isLoading = isLoading,
            toastMessage = toastMessage,
        )
    }

    override fun handleEffect(effect: UiEffect, viewModel: StateStore) {
        // Only ApiResult effects are accepted; any other UiEffect throws ClassCastException.
        val effect = effect as ApiResult

        val vm = viewModel as OrderEvent

        when (effect) {
            is ShowLoading -> viewModel.updateState(isLoading = true)
            is ErrorPage -> viewModel.updateState(
                errorScreen = ErrorScreenMessageModel(event = effect.event, message =  effect.message)
            )

            is SuccessGetOriginCities -> {
                // Unchecked list cast. The same list instance becomes both the origin and the
                // destination choices.
                val cities = effect.response as List<CityIGTResult>
                vm.stateHolder.value = (vm.currentState.value as ShippingState).copy(
                    originCities = cities,
                    destinationCities = cities
                )
                // Sent after the state is written, so LoadMoreEvent (the package types) already sees the
                // lists.
                vm.sendEvent(LoadMoreEvent)
            }

            is SuccessGetPackageType -> {
                // Clears the loading flag set by ShowLoading, and keeps any errorScreen and
                // toastMessage as they were.
                vm.stateHolder.value = (vm.currentState.value as ShippingState).copy(
                    isLoading = false,
                    packageTypeResponse = effect.response as List<IGTPackageTypeResult>
                )
            }

            is SuccessGetEnvelope -> {
                vm.stateHolder.value = (vm.currentState.value as ShippingState).copy(
                    isLoading = false,
                    envelopeTypeResponse = effect.response as List<IGTPackageTypeResult>
                )
            }

            is SuccessGetCostEstimate -> {
                // Unlike the list results, a cost estimate also clears any error screen and toast.
                // A null estimate is stored as null.
                vm.stateHolder.value = (vm.currentState.value as ShippingState).copy(
                    errorScreen = null,
                    isLoading = false,
                    toastMessage = null,
                    responseCostEstimate = effect.responseCostEstimate
                )
            }

            is ShowToast -> {
                // Because this goes through updateState, isLoading and errorScreen are reset to
                // their defaults as well.
                vm.updateState(toastMessage = effect.message)
            }
            // Leaves the state untouched, so any loading flag or toast already set stays.
            NoEffect -> {

            }
        }
    }
}
