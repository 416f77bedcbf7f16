package app.flow

import app.notification.GetUnreadPushNotificationsResponse

/** The account's unread push notifications, each shown by HomeEffectHandler as its own screen. */
data class ShowNotifications(
    val notifications: List<GetUnreadPushNotificationsResponse>
) : MainEffectState()
