/*
 * The packaging page's contract: one state carrying ScreenState's loading, error and toast fields
 * plus the packages, one retry event, and the effects the handler maps into that state.
 */
package app.events

import app.packaging.EventList
import app.ui.error.ErrorScreenMessageModel
import contract.ScreenState
import contract.UiEffect
import contract.UiEvent
import toast.ToastMessage

// The packaging page's (PackagesScreen) state, event and effects, written from ChoiceEventHandler and
// StateMapperLambda kind 0.

/** The page's state: the packing types once loaded. */
data class PackagesState(
    override val errorScreen: ErrorScreenMessageModel?,
    override val isLoading: Boolean,
    override var toastMessage: ToastMessage?,
    val packages: EventList?,
) : ScreenState {
    /**
     * toastMessage is a var, so a shown toast can be cleared in place without copying the state.
     */
    override fun clearToastMessage() {
        toastMessage = null
    }
}

sealed interface PackageErrorEvent : UiEvent {
    /**
     * The only event; ErrorPage carries it so that the retry repeats the load.
     */
    data object LoadPackages : PackageErrorEvent
}

sealed interface PackagesEffect : UiEffect

/**
 * Marks the start of the wait; the handler changes only the loading flag for it.
 */
data object LoadPackagesEffect : PackagesEffect

data class SuccessGetPackages(val packages: EventList) : PackagesEffect

/** A failed or refused load: the message and the event that retries it. */
data class ErrorPage(val message: String, val event: PackageErrorEvent) : PackagesEffect
