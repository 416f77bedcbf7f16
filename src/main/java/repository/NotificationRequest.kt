package repository

import app.network.ApiClient

/** What the notifications list's calls are sent through (NotificationsRequestBuilder reads its client). */
open class NotificationRequest(@JvmField val client: ApiClient)
