package app.home.response

import kotlinx.serialization.Serializable

/**
 * The reply to saving the Firebase token; it has no fields, so only an empty object decodes.
 */
@Serializable(with = SaveTokenFirebaseResponseSerializer::class)
class SaveTokenFirebaseResponse
