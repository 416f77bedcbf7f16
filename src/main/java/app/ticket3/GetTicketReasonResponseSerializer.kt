/*
 * Reads and writes GetTicketReasonResponse as a five-element structure. The descriptor fixes each
 * element's name and index, and deserialize, serialize and childSerializers all address elements
 * by those same indices. The descriptor order, the fieldSerializers array and the constructor
 * argument order must therefore stay aligned. Decoding fills nullable locals as elements arrive in
 * any order, records each arrival as a bit, and builds the object only once every bit is set. The
 * list element goes through GetTicketReasonResponse.fieldSerializers[1], while the four primitive
 * elements use the decoder's string and int calls directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.ticket3

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object GetTicketReasonResponseSerializer : GeneratedSerializer<GetTicketReasonResponse> {
    /**
     * There are five required elements and none is marked optional, so a missing key fails
     * decoding instead of falling back to a default. The position of each addElement call is the
     * index used below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.support.response.GetTicketReasonResponse", this, 5).apply {
        addElement("count", false)
        addElement("ticketReasons", false)
        addElement("message", false)
        addElement("persianMessage", false)
        addElement("status", false)
    }

    override fun deserialize(decoder: Decoder): GetTicketReasonResponse {
        val fieldSerializers = GetTicketReasonResponse.fieldSerializers

        // One bit per element: count=1, ticketReasons=2, message=4, persianMessage=8, status=16.
        var bitField0 = 0
        var count: String? = null
        var ticketReasons: List<TicketReasonResponse>? = null
        var message: String? = null 
        var persianMessage: String? = null
        var status: Int? = null

        var input = decoder.beginStructure(descriptor)
        var shouldContinue = true
        while (shouldContinue) {
            val decodeElementIndex = input.decodeElementIndex(descriptor)
            // -1 is the decoder's signal that the structure has no more elements; any index
            // outside 0..4 raises UnknownFieldException.
            when (decodeElementIndex) {
                -1 -> shouldContinue = false
                0 -> {
                    count = input.decodeStringElement(descriptor, 0)
                    bitField0 = bitField0 or 1
                }
                1 -> {
                    // The list decoded so far is passed as the previous value; the unchecked cast
                    // relies on slot 1 holding the list serializer.
                    ticketReasons = input.decodeSerializableElement(descriptor, 1, fieldSerializers[1] as KSerializer<List<TicketReasonResponse>>, ticketReasons)
                    bitField0 = bitField0 or 2
                }
                2 -> {
                    message = input.decodeStringElement(descriptor, 2)
                    bitField0 = bitField0 or 4
                }
                3 -> {
                    persianMessage = input.decodeStringElement(descriptor, 3)
                    bitField0 = bitField0 or 8
                }
                4 -> {
                    status = input.decodeIntElement(descriptor, 4)
                    bitField0 = bitField0 or 16
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        input.endStructure(descriptor)
        // All five bits must be set, since 31 is 0b11111. If status never arrived, bitField0 is
        // 15, and 15 and 31 gives 15, so throwMissingFieldException reports the unset element
        // names from the descriptor.
        if (31 != (bitField0 and 31)) {
            throwMissingFieldException(bitField0, 31, descriptor)
        }
        // These non-null assertions hold because each bit is set only right after its local
        // receives a non-null value.
        return GetTicketReasonResponse(count!!, ticketReasons!!, message!!, persianMessage!!, status!!)
    }

    /**
     * Element serializers in descriptor order; slot 1 must be non-null or the !! throws.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // The serializer for 'ticketReasons' (at index 1) is retrieved from fieldSerializers[1]
        val serializerForTicketReasonsAtIndex1 = GetTicketReasonResponse.fieldSerializers[1]!!
        return arrayOf(
            StringSerializer, // Serializer for 'count' (String)
            serializerForTicketReasonsAtIndex1, // Serializer for 'ticketReasons' (List<TicketReasonResponse>)
            StringSerializer, // Serializer for 'message' (String)
            StringSerializer, // Serializer for 'persianMessage' (String)
            IntSerializer // Serializer for 'status' (Int)
        )
    }

    /**
     * Always writes all five elements in index order; nothing is skipped, even an empty list or
     * string.
     */
    override fun serialize(encoder: Encoder, value: GetTicketReasonResponse) {
        val output = encoder.beginStructure(descriptor)
        val fieldSerializers = GetTicketReasonResponse.fieldSerializers

        output.encodeStringElement(descriptor, 0, value.count)

        // The serializer for 'ticketReasons' is retrieved from fieldSerializers[1]
        output.encodeSerializableElement(descriptor, 1, fieldSerializers[1] as KSerializer<List<TicketReasonResponse>>, value.ticketReasons)
        
        output.encodeStringElement(descriptor, 2, value.message)
        output.encodeStringElement(descriptor, 3, value.persianMessage)
        output.encodeIntElement(descriptor, 4, value.status)
        output.endStructure(descriptor)
    }
}
