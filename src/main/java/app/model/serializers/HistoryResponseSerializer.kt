/*
 * Reads and writes HistoryResponse as seven required elements in index order: date, id, isFirst,
 * isLast, orderState, time, username. Deserialize accepts elements in any order and sets one mask
 * bit per element. It throws unless all seven were seen, then builds the model. Id and username go
 * through the nullable path, so they may be null but must still be present. Serialize writes all
 * seven in index order. childSerializers mirrors the same order and nullability.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model.serializers

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object HistoryResponseSerializer : GeneratedSerializer<HistoryResponse> {
    /**
     * Positions 0 to 6 are the indices used below. Each is flagged required, including the
     * nullable id and username.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.orderList.response.HistoryResponse", HistoryResponseSerializer, 7).apply {
            addElement("date", false)
            addElement("id", false)
            addElement("isFirst", false)
            addElement("isLast", false)
            addElement("orderState", false)
            addElement("time", false)
            addElement("username", false)
        }

    override fun deserialize(decoder: Decoder): HistoryResponse {
        return decoder.decodeStructure(descriptor) {
            // Index i sets bit 1 shl i. All seven present gives 1 + 2 + 4 + 8 + 16 + 32 + 64 =
            // 127.
            var seen = 0
            var date: String? = null
            var id: String? = null
            var isFirst: String? = null
            var isLast: String? = null
            var orderState: String? = null
            var time: String? = null
            var username: String? = null
            loop@while(true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        date = decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        // The nullable string decode lets id be null while still setting its
                        // presence bit.
                        id = decodeNullableSerializableElement(descriptor, 1, String.serializer(), id)
                        seen = seen or 2
                    }
                    2 -> {
                        isFirst = decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        isLast = decodeStringElement(descriptor, 3)
                        seen = seen or 8
                    }
                    4 -> {
                        orderState = decodeStringElement(descriptor, 4)
                        // 0x10, 0x20 and 0x40 below are bits 4, 5 and 6, with values 16, 32 and
                        // 64.
                        seen = seen or 0x10
                    }
                    5 -> {
                        time = decodeStringElement(descriptor, 5)
                        seen = seen or 0x20
                    }
                    6 -> {
                        username = decodeNullableSerializableElement(descriptor, 6, String.serializer(), username)
                        seen = seen or 0x40
                    }
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
            // All seven elements are required.
            if ((seen and 127) != 127) {
                // Example: with username absent, seen is 127 - 64 = 63. Since 63 and 127 is 63,
                // not 127, this throws for username.
                throwMissingFieldException(seen, 127, descriptor)
            }
            // The mask check proves the five non-null strings were assigned, so the !! assertions
            // hold. Id and username pass through possibly null.
            HistoryResponse(date= date!!, id=id, isFirst= isFirst!!, isLast=isLast!!, orderState=orderState!!, time=time!!, username=username)
        }
    }

    override fun serialize(encoder: Encoder, value: HistoryResponse) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.date)
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.id)
            encodeStringElement(descriptor, 2, value.isFirst)
            encodeStringElement(descriptor, 3, value.isLast)
            encodeStringElement(descriptor, 4, value.orderState)
            encodeStringElement(descriptor, 5, value.time)
            // Encoding username through the nullable path writes its null as a value rather than
            // omitting the element.
            encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.username)
        }
    }

    /**
     * Entries 1 and 6 are nullable, matching id and username. The rest are plain strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer().nullable,
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer().nullable
    )
}
