/*
 * Matches a notification's numeric template code to a card kind. Only SURVEY is listed, so any
 * other code finds no entry here.
 */
package notification.ui

/**
 * The push notification's template types (the TemplateType extra, NotificationData.type) that the
 * in-app card tells apart. The tree names only the survey; its code is taken to be the collection
 * survey's own (GetSurveyRequest.code), as the card asks about the collection. Any other code is
 * shown as a tracking notification.
 */
enum class NotificationType(val code: Int) {
    SURVEY(170010),
}
