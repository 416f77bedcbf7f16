/*
 * Converts InsertReturnCashResponse to and from kotlinx.serialization formats using a four-element
 * descriptor whose first element is a nullable ReturnCashResponse. Decoding records each received
 * element in a bit mask and hands the mask to the class's secondary constructor, which checks that
 * every element was present. Encoding writes the four elements in index order. Indices 0 to 3 must
 * agree across the descriptor, serialize, deserialize and childSerializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package model.creditcart.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

object InsertReturnCashResponseSerializer : GeneratedSerializer<InsertReturnCashResponse> {
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ir.bravifen.melmevik.data.model.creditCart.response.InsertReturnCashResponse") {
                // The nullable descriptor lets returnCash decode as null without failing, while
                // the other three elements stay non-null.
                element("returnCash", ReturnCashResponse.serializer().nullable.descriptor)
                element("message", String.serializer().descriptor)
                element("persianMessage", String.serializer().descriptor)
                element("status", Int.serializer().descriptor)
            }

        override fun serialize(encoder: Encoder, value: InsertReturnCashResponse) {
            encoder.encodeStructure(descriptor) {
                // returnCash goes through the nullable element path because the property may be
                // null; the other three elements are written as plain values.
                encodeNullableSerializableElement(descriptor, 0, ReturnCashResponse.serializer(), value.returnCash)
                encodeStringElement(descriptor, 1, value.message)
                encodeStringElement(descriptor, 2, value.persianMessage)
                encodeIntElement(descriptor, 3, value.status)
            }
        }

        override fun deserialize(decoder: Decoder): InsertReturnCashResponse {
            return decoder.decodeStructure(descriptor) {
                var bitMask0 = 0
                var local0: ReturnCashResponse? = null
                var local1: String? = null
                var local2: String? = null
                // local3 starts at 0, so the local3!! below cannot throw; a missing status is
                // reported by the constructor's mask check, because bit 0x8 stays unset.
                var local3: Int? = 0
                cLoop@ while (true) {
                    when (val idx = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@cLoop
                        0 -> {
                            // An explicit null still sets bit 0x1, so the record counts as present
                            // even when local0 stays null.
                            local0 = decodeNullableSerializableElement(descriptor, idx, ReturnCashResponse.serializer(), local0)
                            bitMask0 = bitMask0 or 0x1
                        }
                        1 -> {
                            local1 = decodeStringElement(descriptor, idx)
                            bitMask0 = bitMask0 or 0x2
                        }
                        2 -> {
                            local2 = decodeStringElement(descriptor, idx)
                            bitMask0 = bitMask0 or 0x4
                        }
                        3 -> {
                            local3 = decodeIntElement(descriptor, idx)
                            bitMask0 = bitMask0 or 0x8
                        }
                        else -> throw UnknownFieldException(idx)
                    }
                }
                // Here the arguments follow element order; for example, a full input gives mask
                // 0xf, which passes the constructor's check.
                InsertReturnCashResponse(bitMask0, local0, local1, local2, local3!!)
            }
        }

        /**
         * Serializers are listed in descriptor order, with the first wrapped as nullable to match
         * the returnCash element.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            ReturnCashResponse.serializer().nullable,
            String.serializer(),
            String.serializer(),
            Int.serializer())
    }
