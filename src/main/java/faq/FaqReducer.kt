/*
 * Turns view effects into state updates on a FaqViewModel. Each branch copies the current State
 * with the loading, toast and error fields set for that effect. handleEffect is the entry point,
 * and updateState applies the same three fields when a caller sets them directly. Both methods
 * cast the store and its state, so they only work with a FaqViewModel that holds a State.
 */
package faq

import ui.components.EffectHandler
import ui.components.StateStore
import contract.UiEffect
import app.ui.error.ErrorScreenMessageModel
import toast.ToastMessage

public class FaqReducer : EffectHandler {
    public override fun StateStore.updateState(
        loading: Boolean,
        toast: ToastMessage?,
        error: ErrorScreenMessageModel?
    ) {
        (this as FaqViewModel).setState {
            (this as State).copy(
                isLoading = loading,
                toastMessage = toast,
                errorScreen = error
            )
        }
    }

    public override fun handleEffect(effect: UiEffect, viewModel: StateStore) {
        val vm = viewModel as FaqViewModel
        when (effect) {
            is ErrorPage -> {
                // The effect's message and event go into the error model, which replaces any toast
                // and stops loading.
                val err = ErrorScreenMessageModel(
                    effect.message,
                    effect.event
                )
                vm.setState {
                    (this as State).copy(
                        isLoading = false,
                        toastMessage = null,
                        errorScreen = err
                    )
                }
            }
            // Loading clears any earlier error screen and toast, so only the loading flag is set.
            LoadingEffect -> {
                vm.setState {
                    (this as State).copy(
                        isLoading = true,
                        toastMessage = null,
                        errorScreen = null
                    )
                }
            }
            // Idle leaves the state untouched.
            IdleEffect -> Unit
            is ClearEffect -> {
                // Clear drops only the toast and keeps loading, error and data as they were.
                vm.setState { (this as State).copy(toastMessage = null) }
            }
            is FailEffect -> {
                // Failure resets all three status fields without showing an error screen or a
                // toast.
                vm.setState {
                    (this as State).copy(
                        isLoading = false,
                        toastMessage = null,
                        errorScreen = null
                    )
                }
            }
            is SuccessGetFaqTitles -> {
                // Stores the fetched titles and clears every status field.
                vm.setState {
                    (this as State).copy(
                        isLoading = false,
                        toastMessage = null,
                        errorScreen = null,
                        faqTitles = effect.response
                    )
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
