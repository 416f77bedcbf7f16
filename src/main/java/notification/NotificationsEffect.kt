/*
 * The effects form a closed set, so a reducer's when over them can be exhaustive, and ClearAction
 * carries no data.
 */
package notification

import contract.UiEffect

/** What the notifications view model hands to NotificationsReducer. */
sealed class NotificationsEffect : UiEffect

/** A read request went out: the list shows loading until new data comes. */
object ReadNotificationAction : NotificationsEffect()

object ClearAction : NotificationsEffect()
