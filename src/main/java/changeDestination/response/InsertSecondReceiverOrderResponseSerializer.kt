/*
 * Converts InsertSecondReceiverOrderResponse to and from a kotlinx.serialization format through
 * the GeneratedSerializer interface. The descriptor fixes three indices: message 0, persianMessage
 * 1 and status 2. serialize writes them in that order. deserialize reads them in any order and
 * records each one in a bit mask. childSerializers lists their types in the same order, so an
 * index change must be made in all four places.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package changeDestination.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object InsertSecondReceiverOrderResponseSerializer : GeneratedSerializer<InsertSecondReceiverOrderResponse> {
    override val descriptor: SerialDescriptor =
        object : PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.changeDestination.response.InsertSecondReceiverOrderResponse", this, 3) {
            init {
                // The false flag marks the element as not optional, which is why deserialize
                // demands every key.
                addElement("message", false)
                addElement("persianMessage", false)
                addElement("status", false)
            }
        }

    override fun serialize(encoder: Encoder, value: InsertSecondReceiverOrderResponse) {
        val compositeOutput: CompositeEncoder = encoder.beginStructure(descriptor)
        compositeOutput.encodeStringElement(descriptor, 0, value.message)
        compositeOutput.encodeStringElement(descriptor, 1, value.persianMessage)
        compositeOutput.encodeIntElement(descriptor, 2, value.status)
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): InsertSecondReceiverOrderResponse {
        lateinit var message: String
        lateinit var persianMessage: String
        // This value is only a placeholder; the mask check stops it from reaching the constructor
        // unless status was read.
        var status: Int = 0
        val descriptor = this.descriptor
        var bitMask = 0
        val inputClass = decoder.beginStructure(descriptor)
        loop@ while (true) {
            // This returns the next element's index, or -1 when no elements remain.
            val i = inputClass.decodeElementIndex(descriptor)
            when (i) {
                -1 -> break@loop
                0 -> message = inputClass.decodeStringElement(descriptor, 0)
                1 -> persianMessage = inputClass.decodeStringElement(descriptor, 1)
                2 -> status = inputClass.decodeIntElement(descriptor, 2)
                else -> throw UnknownFieldException(i)
            }
            // A repeated key overwrites the variable and leaves its bit set.
            bitMask = bitMask or (1 shl i)
        }
        inputClass.endStructure(descriptor)
        // every field is required
        if (7 != (bitMask and 7)) {
            // For example, if persianMessage is absent the mask is 0b101 = 5, and 5 and 7 gives 5,
            // not 7, so this throws.
            throwMissingFieldException(bitMask, 7, descriptor)
        }
        return InsertSecondReceiverOrderResponse(message, persianMessage, status)
    }

    /**
     * The descriptor, built with this object, takes its element types from this array, so its
     * order must match the addElement calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(), String.serializer(), Int.serializer()
        )
    }

}
