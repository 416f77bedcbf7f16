package notification

import contract.ScreenState
import app.parcel.GetNotificationsResult
import app.parcel.GetNotificationsResultItem
import app.ui.error.ErrorScreenMessageModel
import toast.ToastMessage

/**
 * listNotifications stays null until the first successful fetch.
 */
data class NotificationsState(   //Its state of notification page.
    override val errorScreen: ErrorScreenMessageModel?,
    override val isLoading: Boolean,
    override var toastMessage: ToastMessage?,
    val notificationItem: GetNotificationsResultItem?,
    val listNotifications: GetNotificationsResult? = null
) : ScreenState {   //this class implements the ScreenState and override 3 fields of that class:errorScreen,isLoading and toastMessage
    override fun clearToastMessage() {
        toastMessage = null
    }

    /**
     * Written by hand so the printed name is State, not the class name.
     */
    override fun toString() =
        "State(errorScreen=$errorScreen, isLoading=$isLoading, toastMessage=$toastMessage, " +
            "notificationItem=$notificationItem, listNotifications=$listNotifications)"
}
