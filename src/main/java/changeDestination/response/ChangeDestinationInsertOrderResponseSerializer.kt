/*
 * Encodes and decodes ChangeDestinationInsertOrderResponse as a three-element structure: message
 * at index 0, persianMessage at 1 and status at 2. The descriptor, childSerializers, serialize and
 * deserialize must all agree on that index order, because formats address elements only by index.
 * deserialize loops over whatever indices the decoder reports and records each one as a bit in a
 * seen-mask. After closing the structure, it requires all three bits before building the object.
 * The file-level suppression and opt-in are needed because GeneratedSerializer and
 * throwMissingFieldException are internal library APIs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package changeDestination.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ChangeDestinationInsertOrderResponseSerializer :
    GeneratedSerializer<ChangeDestinationInsertOrderResponse> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ir.bravifen.melmevik.data.model.changeDestination.response.ChangeDestinationInsertOrderResponse") {
        element<String>("message", isOptional = false)
        element<String>("persianMessage", isOptional = false)
        element<Int>("status", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            Int.serializer()
        )
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: ChangeDestinationInsertOrderResponse) {
        encoder.beginStructure(descriptor).apply {
            encodeStringElement(descriptor, 0, value.message)
            encodeStringElement(descriptor, 1, value.persianMessage)
            encodeIntElement(descriptor, 2, value.status)
        }.endStructure(descriptor)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): ChangeDestinationInsertOrderResponse {
        val dec = decoder.beginStructure(descriptor)
        var message: String? = null
        var persianMessage: String? = null
        var status: Int = 0
        // Bit i of _seen is set once element i is read; a repeated key sets the same bit again and
        // the later value wins.
        var _seen = 0

        while (true) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                0 -> {
                    message = dec.decodeStringElement(descriptor, 0)
                    _seen = _seen or 0x1
                }
                1 -> {
                    persianMessage = dec.decodeStringElement(descriptor, 1)
                    _seen = _seen or 0x2
                }
                2 -> {
                    status = dec.decodeIntElement(descriptor, 2)
                    _seen = _seen or 0x4
                }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // every field is required
        if ((_seen and 0x7) != 0x7) {
            // Example: input with only message and status gives _seen = 0x5, and 0x5 and 0x7 =
            // 0x5, so the exception reports persianMessage (bit 0x2) as missing.
            throwMissingFieldException(_seen, 0x7, descriptor)
        }
        // The non-null assertions hold because the mask check passed; status needs none, as its 0
        // start value is only a placeholder that was overwritten.
        return ChangeDestinationInsertOrderResponse(
            message = message!!,
            persianMessage = persianMessage!!,
            status = status
        )
    }
}
