package app.home.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = FortuneWheelsResponseSerializer::class)
data class FortuneWheelsResponse(
    val id: String,
    val title: String,
    val items: List<ItemWheelResponse>
) {
    /**
     * Slots 0 and 1 stay null because the two strings use the built-in serializer directly.
     */
    companion object {
        // Serializers by element index; only the items list needs its own.
        val elementSerializers = arrayOfNulls<KSerializer<*>>(3).apply {
            set(2, ListSerializer(ItemWheelResponseSerializer))
        }
    }
}
