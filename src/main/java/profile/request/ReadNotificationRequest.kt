package profile.request

import kotlinx.serialization.Serializable

/** Marks one notification read (EventHandlerJob kind 1 sends its id and readType). */
@Serializable
data class ReadNotificationRequest(val id: String, val readType: String, val token: String)
