/*
 * Serializer for GetUnreadNotificationsResponse over four elements: count, message, persianMessage
 * and status, at indices 0 to 3. Serialize writes them in that order. Deserialize accepts them in
 * any order, sets one bit per index and throws MissingFieldException for the first unset bit it
 * checks, in field order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@Serializer(forClass = GetUnreadNotificationsResponse::class)
object GetUnreadNotificationsResponseSerializer : GeneratedSerializer<GetUnreadNotificationsResponse> {
	/**
	 * The index order of these elements is shared with childSerializers, serialize and
	 * deserialize; inserting an element shifts every later index and bit.
	 */
	override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ir.bravifen.melmevik.data.model.home.response.GetUnreadNotificationsResponse") {
		element("count", String.serializer().descriptor)
		element("message", String.serializer().descriptor)
		element("persianMessage", String.serializer().descriptor)
		element("status", Int.serializer().descriptor)
	}

	override fun childSerializers(): Array<KSerializer<*>> =
		arrayOf(String.serializer(), String.serializer(), String.serializer(), Int.serializer())

	/**
	 * The begin and end calls must bracket the element writes so the format can open and close the
	 * object.
	 */
	override fun serialize(encoder: Encoder, value: GetUnreadNotificationsResponse) {
		val compositeEncoder = encoder.beginStructure(descriptor)
		compositeEncoder.encodeStringElement(descriptor, 0, value.count)
		compositeEncoder.encodeStringElement(descriptor, 1, value.message)
		compositeEncoder.encodeStringElement(descriptor, 2, value.persianMessage)
		compositeEncoder.encodeIntElement(descriptor, 3, value.status)
		compositeEncoder.endStructure(descriptor)
	}

	/**
	 * The locals start as null, so only the bitmask, not a null value, shows whether a key
	 * arrived.
	 */
	override fun deserialize(decoder: Decoder): GetUnreadNotificationsResponse {
		var bitMask = 0
		var count: String? = null
		var message: String? = null
		var persianMessage: String? = null
		var status: Int? = null
		val compositeDecoder = decoder.beginStructure(descriptor)
		loop@ while (true) {
			// A repeated key overwrites the earlier value, and its bit is already set.
			when (val i = compositeDecoder.decodeElementIndex(descriptor)) {
				CompositeDecoder.DECODE_DONE -> break@loop
				0 -> { count = compositeDecoder.decodeStringElement(descriptor, 0) ; bitMask = bitMask or 0x1 }
				1 -> { message = compositeDecoder.decodeStringElement(descriptor, 1) ; bitMask = bitMask or 0x2 }
				2 -> { persianMessage = compositeDecoder.decodeStringElement(descriptor, 2) ; bitMask = bitMask or 0x4 }
				3 -> { status = compositeDecoder.decodeIntElement(descriptor, 3) ; bitMask = bitMask or 0x8 }
				else -> throw UnknownFieldException(i)
			}
		}
		// The structure is closed before validation, so an absent field is reported only after the
		// whole object has been read.
		compositeDecoder.endStructure(descriptor)
		// For example, a body with only count and status gives bitMask 0x9. The message check
		// finds bit 0x2 clear and throws naming message, before persianMessage is checked.
		return GetUnreadNotificationsResponse(
			count = if ((bitMask and 0x1) == 0) throw MissingFieldException("count", descriptor.serialName) else count!!,
			message = if ((bitMask and 0x2) == 0) throw MissingFieldException("message", descriptor.serialName) else message!!,
			persianMessage = if ((bitMask and 0x4) == 0) throw MissingFieldException("persianMessage", descriptor.serialName) else persianMessage!!,
			status = if ((bitMask and 0x8) == 0) throw MissingFieldException("status", descriptor.serialName) else status!!
		)
	}
}
