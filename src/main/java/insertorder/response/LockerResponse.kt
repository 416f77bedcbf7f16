/*
 * Serializable locker record whose fields, coordinates included, are all non-null strings.
 */
package insertorder.response

import kotlinx.serialization.Serializable

@Serializable
data class LockerResponse(
    val address: String,
    val description: String,
    val id: String,
    val lat: String,
    val lockerId: String,
    val lon: String
)
