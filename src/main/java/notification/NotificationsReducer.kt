/*
 * Turns notification effects into new NotificationsState values on the given StateStore, and
 * refreshes the global unread badge count when a list arrives.
 */
package notification

import app.badge.BadgeState
import ui.components.EffectHandler
import app.ui.error.ErrorScreenMessageModel
import toast.ToastMessage
import ui.components.StateStore
import contract.UiEffect

class NotificationsReducer : EffectHandler {
    /**
     * Assumes the store holds a NotificationsState, since the cast throws otherwise; only the
     * three shared fields change, and listNotifications and notificationItem are kept.
     */
    override fun StateStore.updateState(
        isLoading: Boolean,
        toastMessage: ToastMessage?,
        errorScreen: ErrorScreenMessageModel?
    ) {
        setState {
            (this as NotificationsState).copy(
                errorScreen = errorScreen,
                isLoading = isLoading,
                toastMessage = toastMessage
            )
        }
    }
//This class implements EffectHandler and override updateState and handleEffect functions
    override fun handleEffect(
        effect: UiEffect,
        viewModel: StateStore
    ) {
        // Any effect that is not a NotificationsEffect throws a ClassCastException here.
        when (effect as NotificationsEffect) {
            ReadNotificationAction -> {
                // Marks the page as loading and clears any toast and error screen.
                viewModel.updateState(true, null, null)
            }
            ClearAction -> {}
            is SuccessGetNotifications -> {
                // The badge counts announcements whose read is exactly "0": reads "0", "1", "0"
                // give 2; it is set before the new list is stored.
                BadgeState.notificationsCount.value = (effect as SuccessGetNotifications).response.announcements.count { it.read == "0" }
                viewModel.setState {
                    (this as NotificationsState).copy(
                        errorScreen = null,
                        isLoading = false,
                        toastMessage = null,
                        listNotifications = (effect as SuccessGetNotifications).response
                    )  //showing the result of notification response to list view
                }
            }
        }
    }
}
