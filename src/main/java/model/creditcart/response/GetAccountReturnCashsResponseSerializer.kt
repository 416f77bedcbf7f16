/*
 * Converts GetAccountReturnCashsResponse to and from kotlinx.serialization formats using a
 * hand-built descriptor with five elements. Decoding loops over the element indices the decoder
 * reports, stores each value in a local and sets one mask bit per index. It then passes the mask
 * to the class's secondary constructor, which throws if any bit is unset. Encoding writes all five
 * elements in index order. Both directions take the list serializer from slot 1 of the companion's
 * childSerializers array, so that slot must stay the list serializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package model.creditcart.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

object GetAccountReturnCashsResponseSerializer :
            GeneratedSerializer<GetAccountReturnCashsResponse> {
        /**
         * The element order here fixes indices 0 to 4, which deserialize, serialize,
         * childSerializers and the mask bits all rely on, so reordering these lines means changing
         * all of them.
         */
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ir.bravifen.melmevik.data.model.creditCart.response.GetAccountReturnCashsResponse") {
                element("count", String.serializer().descriptor)
                element("returnCashs", ListSerializer(ReturnCashResponseSerializer).descriptor)
                element("message", String.serializer().descriptor)
                element("persianMessage", String.serializer().descriptor)
                element("status", Int.serializer().descriptor)
            }

        @Suppress("UNCHECKED_CAST")
        override fun deserialize(decoder: Decoder): GetAccountReturnCashsResponse {
            val serializers = GetAccountReturnCashsResponse.childSerializers
            var bitMask0 = 0
            var local0: String? = null
            var local1: List<ReturnCashResponse>? = null
            var local2: String? = null
            var local3: String? = null
            // local4 starts at 0 rather than null, so the later local4!! cannot throw; a missing
            // status is caught by the mask check instead, because bit 0x10 stays unset.
            var local4: Int? = 0
            decoder.decodeStructure(descriptor) {
                cLoop@ while (true) {
                    when (val idx = decodeElementIndex(descriptor)) {
                        // The loop ends only when the decoder reports DECODE_DONE; a field seen
                        // twice overwrites its local and sets the same bit again, and any index
                        // outside 0..4 throws UnknownFieldException.
                        CompositeDecoder.DECODE_DONE -> break@cLoop
                        0 -> {
                            local0 = decodeStringElement(descriptor, idx)
                            bitMask0 = bitMask0 or 0x1
                        }
                        1 -> {
                            // The current local1 is passed as the previous value, and the
                            // unchecked cast relies on slot 1 of the companion array being the
                            // list serializer.
                            local1 = decodeSerializableElement(descriptor,
                                idx, serializers[1] as KSerializer<List<ReturnCashResponse>>, local1)
                            bitMask0 = bitMask0 or 0x2
                        }
                        2 -> {
                            local2 = decodeStringElement(descriptor, idx)
                            bitMask0 = bitMask0 or 0x4
                        }
                        3 -> {
                            local3 = decodeStringElement(descriptor, idx)
                            bitMask0 = bitMask0 or 0x8
                        }
                        4 -> {
                            local4 = decodeIntElement(descriptor, idx)
                            bitMask0 = bitMask0 or 0x10
                        }
                        else -> throw UnknownFieldException(idx)
                    }
                }
            }
            // Arguments follow the secondary constructor's order (mask, status, count, message,
            // persianMessage, returnCashs), not the element order, so locals 4, 0, 2, 3 and 1 are
            // passed in that sequence.
            return GetAccountReturnCashsResponse(bitMask0, local4!!, local0, local2, local3, local1)
        }

        /**
         * Returns one serializer per element in descriptor order and reuses slot 1 from the
         * companion array; the !! fails only if that slot is null.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            String.serializer(),
            GetAccountReturnCashsResponse.childSerializers[1]!!,
            String.serializer(),
            String.serializer(),
            Int.serializer())

        @Suppress("UNCHECKED_CAST")
        override fun serialize(encoder: Encoder, value: GetAccountReturnCashsResponse) {
            val serializers = GetAccountReturnCashsResponse.childSerializers
            encoder.encodeStructure(descriptor) {
                encodeStringElement(descriptor, 0, value.count)
                // The list is written with the same serializer that decoding reads it with, taken
                // from the companion array.
                encodeSerializableElement(descriptor, 1, serializers[1] as KSerializer<List<ReturnCashResponse>>,
                    value.returnCashs)
                encodeStringElement(descriptor, 2, value.message)
                encodeStringElement(descriptor, 3, value.persianMessage)
                encodeIntElement(descriptor, 4, value.status)
            }
        }    
    }
