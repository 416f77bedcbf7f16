/*
 * Reads and writes GetUnreadPushNotificationsResponse by hand through kotlinx.serialization's
 * generated-serializer contract. The descriptor declares seven required string elements, indexed 0
 * to 6 in constructor order. Deserialize accepts them in whatever order the decoder yields them
 * and records arrivals in a bitmask, while serialize always writes them in index order. The
 * indices used in the descriptor, deserialize, childSerializers and serialize must stay aligned.
 * The file-level suppression lets the code call library-internal helpers such as
 * throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.notification

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object GetUnreadPushNotificationsResponseSerializer : GeneratedSerializer<GetUnreadPushNotificationsResponse> {
    /**
     * The element count passed here must equal the number of addElement calls, and false marks
     * each element as non-optional.
     */
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.notification.response.GetUnreadPushNotificationsResponse", this, 7) {
        init {
            addElement("templateTitle", false)
            addElement("phoneNumber", false)
            addElement("contractNo", false)
            addElement("firstName", false)
            addElement("lastName", false)
            addElement("type", false)
            addElement("typeDescription", false)
        }
    }

    override fun deserialize(decoder: Decoder): GetUnreadPushNotificationsResponse {
        val dec = decoder.beginStructure(descriptor)
        // Bit i is set once element i has been read; a repeated key overwrites its field and sets
        // the same bit again.
        var bitMask = 0
        var field1: String? = null
        var field2: String? = null
        var field3: String? = null
        var field4: String? = null
        var field5: String? = null
        var field6: String? = null
        var field7: String? = null
        loop@ while (true) {
            // The decoder returns element indices in input order and DECODE_DONE at the end of the
            // structure; any other value goes to the else branch.
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    field1 = dec.decodeStringElement(descriptor, 0)
                    bitMask = bitMask or (1 shl 0)
                }
                1 -> {
                    field2 = dec.decodeStringElement(descriptor, 1)
                    bitMask = bitMask or (1 shl 1)
                }
                2 -> {
                    field3 = dec.decodeStringElement(descriptor, 2)
                    bitMask = bitMask or (1 shl 2)
                }
                3 -> {
                    field4 = dec.decodeStringElement(descriptor, 3)
                    bitMask = bitMask or (1 shl 3)
                }
                4 -> {
                    field5 = dec.decodeStringElement(descriptor, 4)
                    bitMask = bitMask or (1 shl 4)
                }
                5 -> {
                    field6 = dec.decodeStringElement(descriptor, 5)
                    bitMask = bitMask or (1 shl 5)
                }
                6 -> {
                    field7 = dec.decodeStringElement(descriptor, 6)
                    bitMask = bitMask or (1 shl 6)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before the completeness check, so a missing field is only
        // reported after the whole input object has been consumed.
        dec.endStructure(descriptor)
        // All seven fields are required
        if (0x7f != (bitMask and 0x7f)) {
            // Example: if only templateTitle and phoneNumber arrived, bitMask is 0b11 = 3, and 3
            // and 0x7f gives 3, not 0x7f, so the five missing names are reported from the
            // descriptor.
            throwMissingFieldException(bitMask, 0x7f, descriptor)
        }
        // The non-null assertions hold because the mask check above guarantees that every field
        // was assigned.
        return GetUnreadPushNotificationsResponse(field1!!, field2!!, field3!!, field4!!, field5!!, field6!!, field7!!)
    }

    /**
     * Returns one String serializer per element, in the same index order as the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer())
    }

    /**
     * Writes all seven elements unconditionally in index order; none is skipped, even when empty.
     */
    override fun serialize(encoder: Encoder, value: GetUnreadPushNotificationsResponse) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.templateTitle)
        output.encodeStringElement(descriptor, 1, value.phoneNumber)
        output.encodeStringElement(descriptor, 2, value.contractNo)
        output.encodeStringElement(descriptor, 3, value.firstName)
        output.encodeStringElement(descriptor, 4, value.lastName)
        output.encodeStringElement(descriptor, 5, value.type)
        output.encodeStringElement(descriptor, 6, value.typeDescription)
        output.endStructure(descriptor)
    }
}
