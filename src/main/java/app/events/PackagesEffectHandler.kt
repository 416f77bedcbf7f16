/*
 * Turns the packaging page's effects into state on the view model's stateHolder: a waiting flag, a
 * whole new state on success, or an error page.
 */
package app.events

import app.ui.error.ErrorScreenMessageModel
import contract.UiEffect
import toast.ToastMessage
import ui.components.EffectHandler
import ui.components.StateStore

/** The packaging page's effect handler: the load's wait, its packing types or its error. */
class PackagesEffectHandler : EffectHandler {
    override fun StateStore.updateState(isLoading: Boolean, toastMessage: ToastMessage?, errorScreen: ErrorScreenMessageModel?) {
        // Copies the current state, so packages already loaded survive while the flags change; it
        // throws if the state is not PackagesState.
        stateHolder.value = (stateHolder.value as PackagesState).copy(isLoading = isLoading, toastMessage = toastMessage, errorScreen = errorScreen)
    }

    override fun handleEffect(effect: UiEffect, viewModel: StateStore) {
        // Any effect that is not a PackagesEffect throws here. A success replaces the whole state,
        // which drops any error, toast and loading flag.
        when (val packagesEffect = effect as PackagesEffect) {
            LoadPackagesEffect -> viewModel.updateState(isLoading = true)
            is SuccessGetPackages -> viewModel.stateHolder.value = PackagesState(null, false, null, packagesEffect.packages)
            is ErrorPage -> viewModel.updateState(errorScreen = ErrorScreenMessageModel(packagesEffect.message, packagesEffect.event))
        }
    }
}
