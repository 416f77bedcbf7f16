/*
 * An empty reply type with no fields, handled by its custom serializer.
 */
package profile

import kotlinx.serialization.Serializable

@Serializable(with = LogoutFirebaseResponseSerializer::class)
internal class LogoutFirebaseResponse
