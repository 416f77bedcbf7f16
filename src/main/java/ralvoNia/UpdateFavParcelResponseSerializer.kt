/*
 * Hand-written kotlinx.serialization serializer for UpdateFavParcelResponse, following the pattern
 * the serialization plugin generates. Its descriptor lists four required elements, and the indices
 * 0 to 3 tie together the decode loop, the encode sequence and childSerializers. deserialize
 * collects fields as the decoder offers them, in any order, and records each in a bit mask before
 * building the object; serialize emits all four in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package ralvoNia

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object UpdateFavParcelResponseSerializer : GeneratedSerializer<UpdateFavParcelResponse> {
    /**
     * Indices come from the order of the addElement calls, so inserting or reordering an element
     * here shifts every index used below; the third argument must stay 4.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.ralvoNia.response.UpdateFavParcelResponse", this, 4).apply {
        addElement("almeLin", false)
        addElement("message", false)
        addElement("persianMessage", false)
        addElement("status", false)
    }

    override fun deserialize(decoder: Decoder): UpdateFavParcelResponse {
        val descriptor: SerialDescriptor = this.descriptor
        // This beginStructure is paired with the endStructure below, which runs only after the
        // loop has seen the end marker.
        val beginStructure: CompositeDecoder = decoder.beginStructure(descriptor)
        // The mask bits are 1 almeLin, 2 message, 4 persianMessage and 8 status. A
        // complete object gives 15.
        var seen = 0
        var reading = true
        var almeLin: AlmeLin? = null
        var message: String? = null
        var persianMessage: String? = null
        var status = 0
        while (reading) {
            // Each pass asks the decoder for the next present element; -1 means no elements remain
            // and stops the loop, while an index outside 0 to 3 throws.
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                0 -> {
                    almeLin = beginStructure.decodeNullableSerializableElement(descriptor, 0, AlmeLinSerializer, almeLin)
                    seen = seen or 1
                }
                1 -> {
                    message = beginStructure.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    persianMessage = beginStructure.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    // status starts at 0, but that default never reaches a result, since a missing
                    // status leaves bit 8 clear and the check below throws.
                    status = beginStructure.decodeIntElement(descriptor, 3)
                    seen = seen or 8
                }
                -1 -> reading = false
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        beginStructure.endStructure(descriptor)
        // All four fields are required
        if ((seen and 15) != 15) {
            // For example, when only almeLin and status are present, seen is 9; 9 and 15 is 9, not
            // 15, so decoding stops with a missing-field error.
            throwMissingFieldException(seen, 15, descriptor)
        }
        return UpdateFavParcelResponse(almeLin, message!!, persianMessage!!, status)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The order must follow the descriptor. almeLin is the only nullable slot.
        return arrayOf(AlmeLinSerializer.nullable, String.serializer(), String.serializer(), Int.serializer())
    }

    override fun serialize(encoder: Encoder, value: UpdateFavParcelResponse) {
        val descriptor: SerialDescriptor = this.descriptor
        val beginStructure: CompositeEncoder = encoder.beginStructure(descriptor)
        beginStructure.encodeNullableSerializableElement(descriptor, 0, AlmeLinSerializer, value.almeLin)
        beginStructure.encodeStringElement(descriptor, 1, value.message)
        beginStructure.encodeStringElement(descriptor, 2, value.persianMessage)
        beginStructure.encodeIntElement(descriptor, 3, value.status)
        beginStructure.endStructure(descriptor)
    }
}
