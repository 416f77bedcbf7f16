/*
 * A MainEffectState case wrapping a GetUnreadNotificationsResult response.
 */
package app.flow

import app.model.result.GetUnreadNotificationsResult

data class SuccessGetNotifications(
    val response: GetUnreadNotificationsResult
) : MainEffectState()
