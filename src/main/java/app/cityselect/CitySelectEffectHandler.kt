/*
 * Applies each CitySelectEffect to the CitySelectViewModel's State. Error, loading and toast
 * effects go through updateScreen, a SelectedCityEffect writes the regions with setState, and
 * ReloadEffect also asks the current navigator, if there is one, to reload. applyState copies the
 * loading flag, toast and error screen into the state in one setState call.
 */
package app.cityselect

import toast.ToastMessage
import app.ui.error.ErrorScreenMessageModel
import ui.components.EffectHandler
import ui.components.currentNavigator

class CitySelectEffectHandler : EffectHandler<CitySelectEffect, CitySelectViewModel> {
    override fun CitySelectViewModel.applyState(
        isLoading: Boolean,
        toastState: ToastMessage?,
        errorScreenState: ErrorScreenMessageModel?
    ) {
            // All three fields are copied together, so passing a null toast or error clears any
            // earlier one instead of leaving it shown.
            setState {
                copy(
                    isLoading = isLoading,
                    toastMessage = toastState,
                    errorScreen = errorScreenState
                )
            }
    }

    override fun handleEffect(
        effect: CitySelectEffect,
        viewModel: CitySelectViewModel
    ) =
        when (effect) {
            is ErrorPage -> {
                viewModel.updateScreen(
                    errorScreen = ErrorScreenMessageModel(
                        effect.message,
                        effect.event
                    )
                )
            }
            ShowLoadingEffect -> viewModel.updateScreen(isLoading = true)
            HideLoadingEffect -> Unit
            is ShowToast -> viewModel.updateScreen(
                    toastMessage = effect.message
                )
            is SelectedCityEffect -> {
                // Receiving regions ends loading and clears both the error screen and the toast,
                // so a successful load hides an error page left from an earlier attempt.
                viewModel.setState {
                    copy(
                        isLoading = false,
                        responseRegion = effect.regions,
                        errorScreen = null,
                        toastMessage = null
                    )
                }
            }

            ReloadEffect -> {
                viewModel.updateScreen(isLoading = true)
                val navigator = currentNavigator()
                if (navigator != null) {
                    navigator.reload(cb.u_2.a)
                }
            }
        }
}
