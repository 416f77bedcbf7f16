/*
 * Reads and writes InsertTicketResponseTicket as a ten-element structure of string fields. Nine
 * elements are non-nullable strings read with decodeStringElement. orderNumber at index 5 is the
 * one nullable element: deserialize and serialize handle it with the nullable element calls and
 * StringSerializer, and childSerializers uses StringSerializer.nullable. Decoding collects
 * elements in any order into nullable locals, records each in its own bit, and constructs the
 * ticket only after all ten bits are set. The descriptor, the when branches, childSerializers and
 * serialize must keep the same ten-index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.ticket3

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object InsertTicketResponseTicketSerializer : GeneratedSerializer<InsertTicketResponseTicket> {
    /**
     * There are ten elements, with indices 0 to 9 in addElement order; none is optional, so no
     * field has a decoding default.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.support.response.InsertTicketResponseTicket", this, 10).apply {
        addElement("accountCellNumber", false)
        addElement("accountLastName", false)
        addElement("accountName", false)
        addElement("description", false)
        addElement("id", false)
        addElement("orderNumber", false)
        addElement("state", false)
        addElement("stateText", false)
        addElement("ticketReasonDescription", false)
        addElement("ticketReasonId", false)
    }

    override fun deserialize(decoder: Decoder): InsertTicketResponseTicket {
        // Bit n marks element n, so accountCellNumber is 1, orderNumber 32 and ticketReasonId 512.
        var bitField0 = 0
        var accountCellNumber: String? = null
        var accountLastName: String? = null
        var accountName: String? = null
        var description: String? = null
        var id: String? = null
        var orderNumber: String? = null
        var state: String? = null
        var stateText: String? = null
        var ticketReasonDescription: String? = null
        var ticketReasonId: String? = null

        var input = decoder.beginStructure(descriptor)
        var shouldContinue = true
        while (shouldContinue) {
            val decodeElementIndex = input.decodeElementIndex(descriptor)
            // -1 ends the loop; any index outside 0..9 raises UnknownFieldException.
            when (decodeElementIndex) {
                -1 -> shouldContinue = false
                0 -> {
                    accountCellNumber = input.decodeStringElement(descriptor, 0)
                    bitField0 = bitField0 or 1
                }
                1 -> {
                    accountLastName = input.decodeStringElement(descriptor, 1)
                    bitField0 = bitField0 or 2
                }
                2 -> {
                    accountName = input.decodeStringElement(descriptor, 2)
                    bitField0 = bitField0 or 4
                }
                3 -> {
                    description = input.decodeStringElement(descriptor, 3)
                    bitField0 = bitField0 or 8
                }
                4 -> {
                    id = input.decodeStringElement(descriptor, 4)
                    bitField0 = bitField0 or 16
                }
                5 -> {
                    // Accepts an explicit null and still sets bit 32, so a present null counts as
                    // supplied; the value decoded so far is passed as the previous value.
                    orderNumber = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer, orderNumber)
                    bitField0 = bitField0 or 32
                }
                6 -> {
                    state = input.decodeStringElement(descriptor, 6)
                    bitField0 = bitField0 or 64
                }
                7 -> {
                    stateText = input.decodeStringElement(descriptor, 7)
                    bitField0 = bitField0 or 128
                }
                8 -> {
                    ticketReasonDescription = input.decodeStringElement(descriptor, 8)
                    bitField0 = bitField0 or 256
                }
                9 -> {
                    ticketReasonId = input.decodeStringElement(descriptor, 9)
                    bitField0 = bitField0 or 512
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // endStructure runs before the presence check, so the decoder finishes the structure even
        // when a field is then reported missing.
        input.endStructure(descriptor)
        // All ten fields are required; orderNumber may be null but must be present
        if (1023 != (bitField0 and 1023)) {
            // Reached when any of the ten bits is unset. Without the orderNumber key, bitField0 is
            // 1023 minus 32, which is 991; 991 and 1023 differs from 1023, so the missing names
            // are reported.
            throwMissingFieldException(bitField0, 1023, descriptor)
        }
        // orderNumber is passed as is and may be null; the other nine are non-null because each
        // was assigned before its bit was set.
        return InsertTicketResponseTicket(accountCellNumber!!, accountLastName!!, accountName!!, description!!, id!!, orderNumber, state!!, stateText!!, ticketReasonDescription!!, ticketReasonId!!)
    }

    /**
     * The nullable wrapper at slot 5 makes that element's serializer accept null, matching the
     * nullable decode and encode calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val StringSerializer = StringSerializer
        val orderNumberSerializer = StringSerializer // For orderNumber, which is String?

        // For orderNumber: String? -> nullable
        return arrayOf(
            StringSerializer,               // accountCellNumber: String
            StringSerializer,               // accountLastName: String
            StringSerializer,               // accountName: String
            StringSerializer,               // description: String
            StringSerializer,               // id: String
            orderNumberSerializer.nullable,       // orderNumber: String?
            StringSerializer,               // state: String
            StringSerializer,               // stateText: String
            StringSerializer,               // ticketReasonDescription: String
            StringSerializer                // ticketReasonId: String
        )
    }

    /**
     * Writes all ten elements in index order; a null orderNumber is handed to
     * encodeNullableSerializableElement and is not skipped.
     */
    override fun serialize(encoder: Encoder, value: InsertTicketResponseTicket) {
        val output = encoder.beginStructure(descriptor)
        val StringSerializer = StringSerializer

        output.encodeStringElement(descriptor, 0, value.accountCellNumber)
        output.encodeStringElement(descriptor, 1, value.accountLastName)
        output.encodeStringElement(descriptor, 2, value.accountName)
        output.encodeStringElement(descriptor, 3, value.description)
        output.encodeStringElement(descriptor, 4, value.id)
        output.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.orderNumber)
        output.encodeStringElement(descriptor, 6, value.state)
        output.encodeStringElement(descriptor, 7, value.stateText)
        output.encodeStringElement(descriptor, 8, value.ticketReasonDescription)
        output.encodeStringElement(descriptor, 9, value.ticketReasonId)
        output.endStructure(descriptor)
    }
}
