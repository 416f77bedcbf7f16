package ralvoNia

import insertorder.response.ParcelResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** A favourite as the server returns it after saving: its name, id and parcels (AlmeLinRequest's reply). */
@Serializable
data class AlmeLin(
    val displayName: String,
    val id: String?,
    val parcels: List<ParcelResponse>
)

/** The serializer the replies that carry a favourite name. */
val AlmeLinSerializer: KSerializer<AlmeLin> get() = AlmeLin.serializer()
