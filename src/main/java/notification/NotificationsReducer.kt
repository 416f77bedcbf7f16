package notification

import app.badge.BadgeState
import ui.components.EffectHandler
import app.ui.error.ErrorScreenMessageModel
import toast.ToastMessage

class NotificationsReducer : EffectHandler<NotificationsViewModel, NotificationsState, NotificationsEffect> {
    override fun NotificationsViewModel.updateState(
        isLoading: Boolean,
        toastMessage: ToastMessage?,
        errorScreen: ErrorScreenMessageModel?
    ) {
        // Only these three fields change; the loaded list and item are kept.
        setState {
            copy(
                errorScreen = errorScreen,
                isLoading = isLoading,
                toastMessage = toastMessage
            )
        }
    }
//This class implements EffectHandler and override updateState and handleEffect functions
    override fun handleEffect(
        effect: NotificationsEffect,
        viewModel: NotificationsViewModel
    ) {
        when (effect) {
            // A read request only turns loading on; the list stays until new data comes.
            ReadNotificationAction -> {
                viewModel.updateState(true)
            }
            ClearAction -> {}
            is SuccessGetNotifications -> {
                // Badge counts only items whose read is exactly "0", taken from the whole reply.
                BadgeState.notificationsCount.value = effect.response.announcements.count { it.read == "0" }
                // A success clears any error and toast and ends loading.
                viewModel.setState {
                    copy(
                        errorScreen = null,
                        isLoading = false,
                        toastMessage = null,
                        listNotifications = effect.response
                    )  //showing the result of notification response to list view
                }
            }
        }
    }
}
