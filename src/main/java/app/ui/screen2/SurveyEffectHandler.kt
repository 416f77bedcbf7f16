/*
 * Reduces the survey screen's effects into new SurveyState values on its view model. Every branch
 * sets isLoading, toastMessage and errorScreen together, so each effect fully replaces the loading
 * flag, toast and error page left by the previous one. SuccessGetSurvey also refills the view
 * model's items list before it changes the state. updateState is the generic path for callers that
 * change only those three fields.
 */
package app.ui.screen2

import app.ui.error.ErrorScreenMessageModel
import contract.UiEffect
import toast.ToastMessage
import toast.ToastType
import ui.components.EffectHandler
import ui.components.StateStore

/**
 * Turns the survey's effects into state; the store is a SurveyViewModel and its state a
 * SurveyState, otherwise the casts throw.
 */
class SurveyEffectHandler : EffectHandler {
    override fun StateStore.updateState(
        loading: Boolean,
        toast: ToastMessage?,
        error: ErrorScreenMessageModel?
    ) {
        // This throws ClassCastException if the store's state is not a SurveyState; copy keeps
        // survey and submitted as they were.
        setState { (this as SurveyState).copy(isLoading = loading, toastMessage = toast, errorScreen = error) }
    }

    override fun handleEffect(effect: UiEffect, viewModel: StateStore) {
        // The cast throws for any store other than SurveyViewModel, which is the only store here
        // that offers items.
        val vm = viewModel as SurveyViewModel
        when (effect) {
            // Any earlier toast and error page are cleared, so a retry starts from a plain loading
            // screen.
            LoadingEffect -> vm.setState {
                (this as SurveyState).copy(isLoading = true, toastMessage = null, errorScreen = null)
            }
            is ErrorPageEvent -> vm.setState {
                (this as SurveyState).copy(
                    isLoading = false,
                    toastMessage = null,
                    errorScreen = ErrorScreenMessageModel(effect.message, effect.event)
                )
            }
            is SuccessGetSurvey -> {
                // The list is cleared before addAll, so a reload replaces the questions rather
                // than adding to them; for example, two loads of 2 questions leave 2 items, not 4.
                vm.items.clear()
                vm.items.addAll(effect.response.questions)
                // The loaded survey is stored so that submitSurvey can later read its id.
                vm.setState {
                    (this as SurveyState).copy(isLoading = false, toastMessage = null, errorScreen = null, survey = effect.response)
                }
            }
            is SuccessSubmitSurvey -> vm.setState {
                (this as SurveyState).copy(
                    isLoading = false,
                    toastMessage = ToastMessage(effect.message, ToastType.SUCCESS),
                    errorScreen = null,
                    submitted = true
                )
            }
            is FailSubmitSurvey -> vm.setState {
                (this as SurveyState).copy(
                    isLoading = false,
                    toastMessage = ToastMessage(effect.message, ToastType.ERROR),
                    errorScreen = null
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
