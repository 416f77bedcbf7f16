/*
 * Turns the splash view model's effects into state changes, update dialogs and navigation: a toast
 * effect sets the state's toast, and a version answer leads to a blocking update dialog, an
 * optional one or a success toast before the splash moves on to login.
 */
package app.splash

import app.estimate.ui.BaseScreen
import app.estimate.ui.Navigator
import app.flow.UpdateDialogAction
import app.sheet.SuggestDialog
import app.startup.AppEffect
import app.startup.ShowToast
import app.startup.SplashState
import app.startup.SuccessGetIsValidVersions
import app.ui.error.ErrorScreenMessageModel
import contract.UiEffect
import toast.ToastFactory
import toast.ToastMessage
import toast.ToastType
import ui.components.EffectHandler
import ui.components.StateStore

/**
 * The splash's effects: the version check's answer shows the forced-update dialog, the new-version
 * dialog or the up-to-date toast, as HomeEffectHandler shows them; unless an update is forced, the
 * splash then moves on to the login screen, which logs in again with a stored login and goes home.
 */
class SplashEffectHandler : EffectHandler {

    override fun StateStore.updateState(
        isLoading: Boolean,
        toastMessage: ToastMessage?,
        errorScreen: ErrorScreenMessageModel?,
    ) {
        // All three SplashState fields are replaced at once from the arguments.
        setState { (this as SplashState).copy(isLoading = isLoading, toastMessage = toastMessage, errorScreen = errorScreen) }
    }

    override fun handleEffect(effect: UiEffect, viewModel: StateStore) {
        // Any effect that is not an AppEffect fails this cast with ClassCastException.
        when (effect as AppEffect) {
            is ShowToast -> viewModel.updateState(toastMessage = (effect as ShowToast).toastMessage)

            is SuccessGetIsValidVersions -> {
                val response = (effect as SuccessGetIsValidVersions).response
                // Called with the interface's default arguments, this replaces whatever loading,
                // toast and error state the splash held.
                viewModel.updateState()
                // Stored before any branch runs, so the answer is kept whether a dialog, a toast
                // or nothing follows.
                UpdateDialogAction.answer = response
                // Force update takes priority over isLastUpdate; the toast appears only when
                // neither flag is set.
                if (response.isForceUpdate) {
                    val dialog = SuggestDialog().apply {
                        title = "بروز رسانی"
                        message =
                            "برای استفاده از نیلاپست نیاز است که نرم افزار خود را بروز رسانی کنید"
                        hint = "انصراف"
                        action = null
                        label = "بروز رسانی"

                        onDismissAction = UpdateDialogAction.UPDATE
                    }
                    dialog.show()
                    // Returning skips the navigation below, so with a forced update the splash
                    // stays behind the dialog.
                    return
                } else if (response.isLastUpdate) {
                    val dialog = SuggestDialog().apply {
                        title = "بروز رسانی"
                        message =
                            "آخرین نسخه نیلاپست اکنون منتشر شده است"
                        hint = "انصراف"
                        action = null
                        label = "بروز رسانی"

                        onDismissAction = UpdateDialogAction.FILE
                    }
                    // There is no return here: the optional dialog is shown and the splash still
                    // moves on to login.
                    dialog.show()
                } else {
                    viewModel.updateState(toastMessage = ToastFactory.create("نرم افزار شما بروز است", ToastType.SUCCESS))
                }
                // A null loginScreen leaves the splash in place; isHomeScreen = true is the same
                // call LogoutAction makes to leave login as the only screen.
                loginScreen?.let { Navigator.navigate(it(), isHomeScreen = true) }
            }
        }
    }

    companion object {
        /**
         * The screen the splash moves on to: the login screen (app.login2.LoginViewModel), set by
         * SignInDefinitions.
         */
        @JvmField
        var loginScreen: (() -> BaseScreen)? = null
    }
}
