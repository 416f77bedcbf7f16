/*
 * Serializer for GetCountOngoingOrdersResponse that maps its five fields to element indices 0 to
 * 4. The descriptor fixes those indices, and serialize and deserialize must use the same order.
 * Decoding takes elements in whatever order the format reports them and records each one in a
 * bitmask. The object is built only when every bit is set, so any absent key, orders included,
 * fails with MissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@Serializer(forClass = GetCountOngoingOrdersResponse::class)
object GetCountOngoingOrdersResponseSerializer : GeneratedSerializer<GetCountOngoingOrdersResponse> {
	/**
	 * The order of elements here defines their indices, and the serial name is the one that
	 * MissingFieldException reports.
	 */
	override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ir.bravifen.melmevik.data.model.home.response.GetCountOngoingOrdersResponse") {
		element("count", String.serializer().descriptor)
		element("orders", String.serializer().nullable.descriptor)
		element("message", String.serializer().descriptor)
		element("persianMessage", String.serializer().descriptor)
		element("status", Int.serializer().descriptor)
	}

	/**
	 * The serializers must be listed in the same index order as the descriptor.
	 */
	override fun childSerializers(): Array<KSerializer<*>> =
		arrayOf(String.serializer(), String.serializer().nullable, String.serializer(), String.serializer(), Int.serializer())

	override fun serialize(encoder: Encoder, value: GetCountOngoingOrdersResponse) {
		val compositeEncoder = encoder.beginStructure(descriptor)
		compositeEncoder.encodeStringElement(descriptor, 0, value.count)
		// Index 1 is the only nullable element, so it uses the nullable encode call.
		compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.orders)
		compositeEncoder.encodeStringElement(descriptor, 2, value.message)
		compositeEncoder.encodeStringElement(descriptor, 3, value.persianMessage)
		compositeEncoder.encodeIntElement(descriptor, 4, value.status)
		compositeEncoder.endStructure(descriptor)
	}

	override fun deserialize(decoder: Decoder): GetCountOngoingOrdersResponse {
		// Bit n marks element n as seen, from 0x1 for count up to 0x10 for status.
		var bitMask = 0
		var count: String? = null
		var orders: String? = null
		var message: String? = null
		var persianMessage: String? = null
		var status: Int? = null
		val compositeDecoder = decoder.beginStructure(descriptor)
		loop@ while (true) {
			// Indices come from the descriptor: DECODE_DONE ends the object, and any other value
			// is rejected.
			when (val i = compositeDecoder.decodeElementIndex(descriptor)) {
				CompositeDecoder.DECODE_DONE -> break@loop
				0 -> { count = compositeDecoder.decodeStringElement(descriptor, 0) ; bitMask = bitMask or 0x1 }
				// The bit is set even when the decoded value is null, so an explicit null passes
				// the presence check but a missing key does not.
				1 -> { orders = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), orders) ; bitMask = bitMask or 0x2 }
				2 -> { message = compositeDecoder.decodeStringElement(descriptor, 2) ; bitMask = bitMask or 0x4 }
				3 -> { persianMessage = compositeDecoder.decodeStringElement(descriptor, 3) ; bitMask = bitMask or 0x8 }
				4 -> { status = compositeDecoder.decodeIntElement(descriptor, 4) ; bitMask = bitMask or 0x10 }
				else -> throw UnknownFieldException(i)
			}
		}
		compositeDecoder.endStructure(descriptor)
		// For example, input with every key except orders leaves bitMask at 0x1D; 0x1D and 0x2 is
		// 0, so MissingFieldException names orders. Once a bit is set, the matching !! holds,
		// because those decode calls return non-null values.
		return GetCountOngoingOrdersResponse(
			count = if ((bitMask and 0x1) == 0) throw MissingFieldException("count", descriptor.serialName) else count!!,
			orders = if ((bitMask and 0x2) == 0) throw MissingFieldException("orders", descriptor.serialName) else orders,
			message = if ((bitMask and 0x4) == 0) throw MissingFieldException("message", descriptor.serialName) else message!!,
			persianMessage = if ((bitMask and 0x8) == 0) throw MissingFieldException("persianMessage", descriptor.serialName) else persianMessage!!,
			status = if ((bitMask and 0x10) == 0) throw MissingFieldException("status", descriptor.serialName) else status!!
		)
	}
}
