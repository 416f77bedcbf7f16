/*
 * A getter, so every read returns SessionHolder's current state object.
 */
package app.badge

import app.session.SessionHolder

/** The unread notifications' count behind the badges: the home's (SessionHolder.pageCountState). */
object BadgeState {
    val notificationsCount get() = SessionHolder.pageCountState
}
