/*
 * Applies view effects to ScreenViewModel by replacing its State. Error and loading effects go
 * through reduce. Reduce builds a new State from the given error, loading flag and toast, and
 * carries over the previous destination list. A destination-list effect replaces the whole state
 * with a clean one that holds only the new list.
 */
package app.viewmodel.state

import app.ui.error.ErrorScreenMessageModel
import contract.ScreenState
import contract.UiEffect
import toast.ToastMessage
import ui.components.EffectHandler
import ui.components.StateStore

class ScreenEffectHandler : EffectHandler {
    override fun StateStore.reduce(
        isLoading: Boolean,
        toastMessage: ToastMessage?,
        errorState: ErrorScreenMessageModel?
    ) {
        // The receiver must be a ScreenViewModel, and its current state must be a State, as its
        // initial state is.
        val screen = (this as ScreenViewModel)

        val oldState = (screen.state.value) as State
        val newState: ScreenState =
            State(errorState,isLoading, toastMessage,oldState.listChangeDestination)
        screen.setState(newState)
    }

    override fun handleEffect(
        effect: UiEffect,
        viewModel: StateStore
    ) {
        val viewEffect: ViewEffect = effect as ViewEffect
        val screen: ScreenViewModel = viewModel as ScreenViewModel
        when (viewEffect) {
            is ShowErrorPageEffect -> {
                screen.reduce(
                    errorState = ErrorScreenMessageModel(viewEffect.event, viewEffect.message)
                )
            }

            LoadingEffect -> {
                screen.reduce(isLoading = true)
            }

            // A dismiss effect leaves the state as it is.
            DismissEffect -> {
            }

            is ChangeDestinationListEffect -> {
                // Clears the error, loading flag and toast while putting in the new destination
                // list.
                screen.setState(State(null , false,null, viewEffect.destinations))

            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
