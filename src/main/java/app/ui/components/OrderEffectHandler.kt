package app.ui.components

import app.sheet.SuggestDialog
import app.ui.error.ErrorScreenMessageModel
import app.ui.helpers.ComposeUtils
import app.ui4.UiHelpers
import app.util.ValueBounds
import limits.WeightLimits
import ui.components.mutableState
import ui.components.state
import ui.components.EffectHandler
import ui.components.StateStore
import contract.UiEffect
import toast.ToastMessage

class OrderEffectHandler : EffectHandler {

    /**
     * Only works when the store is a AlmeLinViewModel; any other StateStore throws
     * ClassCastException. It reads uiState and writes state, so these three fields are replaced
     * together and every other field is carried over.
     */
    override fun StateStore.updateState(
        isLoading: Boolean,
        toastMessage: ToastMessage?,
        errorScreen: ErrorScreenMessageModel?
    ) {

        val viewModel = (this as AlmeLinViewModel)
        val currentState = viewModel.state.value as OrderState
        val newState = currentState.copy(
            isLoading = isLoading,
            toastMessage = toastMessage,
            errorScreen = errorScreen
        )

        viewModel.mutableState.value = newState
    }

    override fun handleEffect(
        effect: UiEffect,
        viewModel: StateStore
    ) {
        // Both casts throw ClassCastException for other effect or store types. After them the
        // compiler treats effect and viewModel as the narrower types for the rest of the method.
        effect as OrderEffect
        viewModel as AlmeLinViewModel
        val mutableStateFlow = viewModel.mutableState
        val currentState = viewModel.state

        when (effect) {
            is ErrorPage -> {
                viewModel.updateState(
                    errorScreen = ErrorScreenMessageModel(
                        effect.message,
                        effect.event
                    )
                )
            }

            LoadingPage -> {
                viewModel.updateState(
                    isLoading = true
                )
            }

            // ViewEffect leaves the state as it is.
            ViewEffect -> {}

            is ShowToast -> {
                viewModel.updateState(
                    toastMessage = effect.message
                )
            }

            is SuccessGetPackageValidation -> {
                // The process-wide settings are set before the response is published below,
                // so anything that reacts to packageValidationResponse already sees the new
                // values. The conversions widen the response fields to the global types.
                UiHelpers.maxCacheBytes = effect.response.packageMaxValue.toLong()
                UiHelpers.trimBytes = effect.response.packageMinValue.toLong()
                ValueBounds.max = effect.response.envelopMaxValue.toLong()
                ValueBounds.min = effect.response.envelopMinValue.toLong()
                ComposeUtils.defaultStarSize = effect.response.packageMaxWeight.toFloat()
                WeightLimits.maxWeight = effect.response.envelopMaxWeight.toFloat()
                val currentValues = currentState.value as OrderState
                mutableStateFlow.value = currentValues.copy(
                    isLoading = false,
                    packageValidationResponse = effect.response
                )
            }

            is SuccessGetPackageTypes -> {
                // isLoading is not touched here. It is cleared once the validation
                // requested below succeeds, so loading covers both requests.
                val currentValues = currentState.value as OrderState
                mutableStateFlow.value = currentValues.copy(
                    errorScreen = null,
                    toastMessage = null,
                    packageTypeResponse = effect.response
                )
                // Validation is requested only after package types have arrived, which puts the
                // two calls in a fixed order.
                viewModel.sendEvent(
                    SubmitEvent
                )
            }

            is SuccessUpdateFavParcel -> {
                val response = effect.response
                viewModel.updateState()

                // With cancelable set to false, the dialog can only be closed through its button,
                // and closing it has no further effect.
                SuggestDialog().apply {
                    title = "عملیات موفق"
                    setMessage("بسته ${response.displayName} با موفقیت ویرایش شد")
                    cancelable = false
                    label = "متوجه شدم"
                    onDismissAction = {}
                }.show()
            }
        }
    }
}
