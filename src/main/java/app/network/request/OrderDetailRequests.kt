/*
 * Request bodies for the order detail's saves, serialized to JSON by kotlinx; the property names
 * become the JSON keys, so renaming one changes what the server receives.
 */
package app.network.request

import kotlinx.serialization.Serializable

// The order detail's save requests (app/feature/contacts/EffectCoroutine.kt), written from their
// calls: the tree gives their fields only by position.

/** Saves an address as a favourite (Endpoints.saveFavUrl). */
@Serializable
data class SaveFavRequest(val addressName: String, val addressId: String, val clientId: String)

/** Saves a pickup time (Endpoints.saveTimeUrl). */
@Serializable
data class SaveTimeRequest(val time: TimeValue, val clientId: String)

/**
 * Wraps the time in an object, so SaveTimeRequest sends its time as an object with a value key
 * rather than as a bare string.
 */
@Serializable
data class TimeValue(val value: String)
