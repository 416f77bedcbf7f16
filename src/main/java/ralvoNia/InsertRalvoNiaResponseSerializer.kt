/*
 * Reads and writes InsertRalvoNiaResponse through kotlinx.serialization with a hand-written
 * serializer of the plugin-generated kind. The descriptor fixes four elements at indices 0 to 3,
 * and deserialize, serialize and childSerializers must all keep that order. Decoding accepts
 * elements in any order and builds the object only after all four were seen; encoding writes them
 * in index order.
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

object InsertRalvoNiaResponseSerializer : GeneratedSerializer<InsertRalvoNiaResponse> {
    /**
     * The count 4 must equal the addElement calls below, and false marks each element as not
     * optional, which is why a key missing from the input makes decoding fail.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.ralvoNia.response.InsertRalvoNiaResponse", this, 4).apply {
        addElement("almeLin", false)
        addElement("message", false)
        addElement("persianMessage", false)
        addElement("status", false)
    }

    override fun deserialize(decoder: Decoder): InsertRalvoNiaResponse {
        val descriptor: SerialDescriptor = this.descriptor
        val beginStructure: CompositeDecoder = decoder.beginStructure(descriptor)
        // This bit mask records which elements were read: 1 almeLin, 2 message, 4
        // persianMessage, 8 status. When all four are read it equals 15.
        var seen = 0
        var reading = true
        var almeLin: AlmeLin? = null
        var message: String? = null
        var persianMessage: String? = null
        var status = 0
        while (reading) {
            // Returns the index of the next element found, or -1 once the object ends; a repeated
            // key simply overwrites the earlier value.
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                0 -> {
                 // An explicit null still sets bit 1, so a null almeLin counts as present.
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
            // For example, input lacking persianMessage leaves seen at 11; 11 and 15 is 11, so
            // this throws and reports the missing element.
            throwMissingFieldException(seen, 15, descriptor)
        }
        // The !! cannot fail here, because bits 2 and 4 are set only right after these strings are
        // assigned.
        return InsertRalvoNiaResponse(almeLin, message!!, persianMessage!!, status)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The order must match the descriptor indices. Only almeLin accepts null.
        return arrayOf(AlmeLinSerializer.nullable, String.serializer(), String.serializer(), Int.serializer())
    }

    override fun serialize(encoder: Encoder, value: InsertRalvoNiaResponse) {
        val descriptor: SerialDescriptor = this.descriptor
        val beginStructure: CompositeEncoder = encoder.beginStructure(descriptor)
        // Elements go out in index order; almeLin goes through the nullable path, so a null value
        // is handed to the encoder rather than skipped here.
        beginStructure.encodeNullableSerializableElement(descriptor, 0, AlmeLinSerializer, value.almeLin)
        beginStructure.encodeStringElement(descriptor, 1, value.message)
        beginStructure.encodeStringElement(descriptor, 2, value.persianMessage)
        beginStructure.encodeIntElement(descriptor, 3, value.status)
        beginStructure.endStructure(descriptor)
    }
}
