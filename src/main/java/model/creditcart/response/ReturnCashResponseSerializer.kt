/*
 * Converts ReturnCashResponse to and from kotlinx.serialization formats using a nine-element
 * descriptor: six nullable strings followed by non-null id, registerDate and settled strings.
 * Decoding loops over the reported indices, stores each value in a local and sets bit 1 shl index
 * in a mask. It then calls the record's secondary constructor with the mask and the nine locals in
 * element order; that constructor throws unless the mask covers all nine bits, which is 511.
 * Encoding writes every element in index order, using the nullable path for the first six.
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

object ReturnCashResponseSerializer : GeneratedSerializer<ReturnCashResponse>{
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ir.bravifen.melmevik.data.model.creditCart.response.ReturnCashResponse") {
                // This order fixes indices 0 to 8, which must match serialize, deserialize,
                // childSerializers and the constructor's parameter order.
                element("accountCellNumber", String.serializer().nullable.descriptor)
                element("accountLastName", String.serializer().nullable.descriptor)
                element("accountName", String.serializer().nullable.descriptor)
                element("bankCardNumber", String.serializer().nullable.descriptor)
                element("calculatedAmount", String.serializer().nullable.descriptor)
                element("settledAmount", String.serializer().nullable.descriptor)
                element("id", String.serializer().descriptor)
                element("registerDate", String.serializer().descriptor)
                element("settled", String.serializer().descriptor)
            }

        override fun serialize(encoder: Encoder, value: ReturnCashResponse) {
            encoder.encodeStructure(descriptor) {
                // The first six properties may be null, so they are written through the nullable
                // element path.
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.accountCellNumber)
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.accountLastName)
                encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.accountName)
                encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.bankCardNumber)
                encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.calculatedAmount)
                encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.settledAmount)
                // id, registerDate and settled are non-null in the class, so they use the plain
                // string encoder.
                encodeStringElement(descriptor, 6, value.id)
                encodeStringElement(descriptor, 7, value.registerDate)
                encodeStringElement(descriptor, 8, value.settled)
            }
        }

        override fun deserialize(decoder: Decoder): ReturnCashResponse {
            return decoder.decodeStructure(descriptor) {
                // The mask bits run from 0x1 for accountCellNumber up to 0x100 for settled, so a
                // complete record gives 0x1ff = 511.
                var bitMask0 = 0
                // Every local starts as null. A nullable field sent as an explicit null sets its
                // bit but leaves its local null, which the constructor accepts for the first six
                // fields.
                var local0: String? = null
                var local1: String? = null
                var local2: String? = null
                var local3: String? = null
                var local4: String? = null
                var local5: String? = null
                var local6: String? = null
                var local7: String? = null
                var local8: String? = null
                cLoop@ while (true) {
                    when (val idx = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@cLoop
                        0 -> {
                            // The current local is passed as the previous value, and an explicit
                            // null still sets bit 0x1.
                            local0 = decodeNullableSerializableElement(descriptor, idx, String.serializer(), local0)
                            bitMask0 = bitMask0 or 0x1
                        }
                        1 -> {
                            local1 = decodeNullableSerializableElement(descriptor, idx, String.serializer(), local1)
                            bitMask0 = bitMask0 or 0x2
                        }
                        2 -> {
                            local2 = decodeNullableSerializableElement(descriptor, idx, String.serializer(), local2)
                            bitMask0 = bitMask0 or 0x4
                        }
                        3 -> {
                            local3 = decodeNullableSerializableElement(descriptor, idx, String.serializer(), local3)
                            bitMask0 = bitMask0 or 0x8
                        }
                        4 -> {
                            local4 = decodeNullableSerializableElement(descriptor, idx, String.serializer(), local4)
                            bitMask0 = bitMask0 or 0x10
                        }
                        5 -> {
                            local5 = decodeNullableSerializableElement(descriptor, idx, String.serializer(), local5)
                            bitMask0 = bitMask0 or 0x20
                        }
                        6 -> {
                            // The last three elements are read as plain strings, so a local is
                            // non-null whenever its bit is set; once all bits pass the
                            // constructor's check, its !! calls cannot fail.
                            local6 = decodeStringElement(descriptor, idx)
                            bitMask0 = bitMask0 or 0x40
                        }
                        7 -> {
                            local7 = decodeStringElement(descriptor, idx)
                            bitMask0 = bitMask0 or 0x80
                        }
                        8 -> {
                            local8 = decodeStringElement(descriptor, idx)
                            bitMask0 = bitMask0 or 0x100
                        }
                        else -> throw UnknownFieldException(idx)
                    }
                }
                // For example, input that lacks registerDate gives mask 0x17f (383), and the
                // constructor reports registerDate as missing.
                ReturnCashResponse(bitMask0, local0, local1, local2, local3, local4, local5, local6, local7, local8)
            }
        }

        /**
         * Serializers are listed in descriptor order: six nullable ones, then three plain ones,
         * matching the element list above.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer(),
            String.serializer(),
            String.serializer())
    }
