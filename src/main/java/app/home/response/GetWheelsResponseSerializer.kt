/*
 * Serializer for GetWheelsResponse that puts a list of FortuneWheelsResponse at element 0, ahead
 * of message, persianMessage and status. One list serializer, built once, serves the descriptor,
 * the child array, writing and reading, so all four agree on the element type. Decoding collects
 * fields in any order behind a four-bit mask and rejects the object if any key is absent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@Serializer(forClass = GetWheelsResponse::class)
object GetWheelsResponseSerializer : GeneratedSerializer<GetWheelsResponse> {
	/**
	 * Built from FortuneWheelsResponse.serializer(), so list items are encoded and decoded however
	 * that serializer handles them.
	 */
	private val fortuneWheelsSerializer = ListSerializer(FortuneWheelsResponse.serializer())

	/**
	 * The descriptor for element 0 comes from the shared list serializer; indices 0 to 3 map to
	 * bits 0x1 to 0x8 in deserialize.
	 */
	override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ir.bravifen.melmevik.data.model.home.response.GetWheelsResponse") {
		element("fortuneWheels", fortuneWheelsSerializer.descriptor)
		element("message", String.serializer().descriptor)
		element("persianMessage", String.serializer().descriptor)
		element("status", Int.serializer().descriptor)
	}

	override fun childSerializers(): Array<KSerializer<*>> =
		arrayOf(fortuneWheelsSerializer, String.serializer(), String.serializer(), Int.serializer())

	/**
	 * No element is skipped here, so an empty list is still written as element 0.
	 */
	override fun serialize(encoder: Encoder, value: GetWheelsResponse) {
		val compositeEncoder = encoder.beginStructure(descriptor)
		compositeEncoder.encodeSerializableElement(descriptor, 0, fortuneWheelsSerializer, value.fortuneWheels)
		compositeEncoder.encodeStringElement(descriptor, 1, value.message)
		compositeEncoder.encodeStringElement(descriptor, 2, value.persianMessage)
		compositeEncoder.encodeIntElement(descriptor, 3, value.status)
		compositeEncoder.endStructure(descriptor)
	}

	/**
	 * Each local stays null until its key is read, and the mask, not the null, records that the
	 * key was present.
	 */
	override fun deserialize(decoder: Decoder): GetWheelsResponse {
		var bitMask = 0
		var fortuneWheels: List<FortuneWheelsResponse>? = null
		var message: String? = null
		var persianMessage: String? = null
		var status: Int? = null
		val compositeDecoder = decoder.beginStructure(descriptor)
		loop@ while (true) {
			when (val i = compositeDecoder.decodeElementIndex(descriptor)) {
				CompositeDecoder.DECODE_DONE -> break@loop
				// The list serializer and the earlier value (null the first time this key is seen)
				// are both passed to the decoder.
				0 -> { fortuneWheels = compositeDecoder.decodeSerializableElement(descriptor, 0, fortuneWheelsSerializer, fortuneWheels) ; bitMask = bitMask or 0x1 }
				1 -> { message = compositeDecoder.decodeStringElement(descriptor, 1) ; bitMask = bitMask or 0x2 }
				2 -> { persianMessage = compositeDecoder.decodeStringElement(descriptor, 2) ; bitMask = bitMask or 0x4 }
				3 -> { status = compositeDecoder.decodeIntElement(descriptor, 3) ; bitMask = bitMask or 0x8 }
				else -> throw UnknownFieldException(i)
			}
		}
		compositeDecoder.endStructure(descriptor)
		// For example, a body without fortuneWheels leaves bit 0x1 clear and throws at once, while
		// an empty array sets the bit and gives an empty list.
		return GetWheelsResponse(
			fortuneWheels = if ((bitMask and 0x1) == 0) throw MissingFieldException("fortuneWheels", descriptor.serialName) else fortuneWheels!!,
			message = if ((bitMask and 0x2) == 0) throw MissingFieldException("message", descriptor.serialName) else message!!,
			persianMessage = if ((bitMask and 0x4) == 0) throw MissingFieldException("persianMessage", descriptor.serialName) else persianMessage!!,
			status = if ((bitMask and 0x8) == 0) throw MissingFieldException("status", descriptor.serialName) else status!!
		)
	}
}
