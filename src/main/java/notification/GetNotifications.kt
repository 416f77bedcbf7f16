/*
 * View event sent from TopContent when a tab is chosen.
 */
package notification

data class GetNotifications(val tabSelectedTitle: String) : ViewEffect()
