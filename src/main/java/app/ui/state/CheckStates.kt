/*
 * Gives the package check and the favourite save a closed set of screen states that share one
 * mutable toast and never show an error page.
 */
package app.ui.state

import app.favourite2.InsertRalvoNiaResult
import app.packaging.PackageValidationResult
import app.ui.error.ErrorScreenMessageModel
import contract.ScreenState
import toast.ToastMessage

/**
 * The package check's and the favourite save's states (ResultMapper kinds 15 and 16): loading,
 * the check's limits or the saved favourite, or a toast; none shows an error page.
 */
sealed class CheckState(
    override val isLoading: Boolean = false,
    override var toastMessage: ToastMessage? = null
) : ScreenState {
    /**
     * This is always null, so these states never show an error page, and failures appear only as
     * ScreenError's toast.
     */
    override val errorScreen: ErrorScreenMessageModel? get() = null

    override fun clearToastMessage() {
        toastMessage = null
    }
}

/** Before any check, and after a failed one. */
object PackageIdle : CheckState()

/**
 * Only this state sets isLoading, so the spinner shows only while a call is running.
 */
object ScreenLoading : CheckState(isLoading = true)

data class PackageValidated(val result: PackageValidationResult) : CheckState()

data class FavouritesSaved(val bounds: InsertRalvoNiaResult) : CheckState()

/**
 * The toast is given at construction; after clearToastMessage this state shows nothing.
 */
class ScreenError(toast: ToastMessage) : CheckState(toastMessage = toast)
