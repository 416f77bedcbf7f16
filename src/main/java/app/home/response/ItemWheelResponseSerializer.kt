/*
 * Serializer for ItemWheelResponse that maps id, title and color to indices 0, 1 and 2. Serialize
 * always writes all three. Deserialize reads them in any order, records each in a three-bit mask
 * and builds the item only when all three are present.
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
@Serializer(forClass = ItemWheelResponse::class)
object ItemWheelResponseSerializer : GeneratedSerializer<ItemWheelResponse> {
	/**
	 * The index order here must match serialize, deserialize and childSerializers.
	 */
	override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ir.bravifen.melmevik.data.model.home.response.ItemWheelResponse") {
		element("id", String.serializer().descriptor)
		element("title", String.serializer().descriptor)
		element("color", String.serializer().descriptor)
	}

	/**
	 * Three String serializers, one for each descriptor element.
	 */
	override fun childSerializers(): Array<KSerializer<*>> =
		arrayOf(String.serializer(), String.serializer(), String.serializer())

	override fun serialize(encoder: Encoder, value: ItemWheelResponse) {
		val compositeEncoder = encoder.beginStructure(descriptor)
		compositeEncoder.encodeStringElement(descriptor, 0, value.id)
		compositeEncoder.encodeStringElement(descriptor, 1, value.title)
		compositeEncoder.encodeStringElement(descriptor, 2, value.color)
		compositeEncoder.endStructure(descriptor)
	}

	/**
	 * Every local starts as null, so bitMask is the only thing that tells a missing key from a
	 * decoded value.
	 */
	override fun deserialize(decoder: Decoder): ItemWheelResponse {
		var bitMask = 0
		var id: String? = null
		var title: String? = null
		var color: String? = null
		val compositeDecoder = decoder.beginStructure(descriptor)
		loop@ while (true) {
			when (val i = compositeDecoder.decodeElementIndex(descriptor)) {
				CompositeDecoder.DECODE_DONE -> break@loop
				// Bits 0x1, 0x2 and 0x4 stand for indices 0, 1 and 2; any index above 2 throws
				// UnknownFieldException.
				0 -> { id = compositeDecoder.decodeStringElement(descriptor, 0) ; bitMask = bitMask or 0x1 }
				1 -> { title = compositeDecoder.decodeStringElement(descriptor, 1) ; bitMask = bitMask or 0x2 }
				2 -> { color = compositeDecoder.decodeStringElement(descriptor, 2) ; bitMask = bitMask or 0x4 }
				else -> throw UnknownFieldException(i)
			}
		}
		compositeDecoder.endStructure(descriptor)
		// For example, an item with id and color but no title ends with bitMask 0x5, so the title
		// check throws MissingFieldException. With all three keys the mask is 0x7 and every !!
		// holds.
		return ItemWheelResponse(
			id = if ((bitMask and 0x1) == 0) throw MissingFieldException("id", descriptor.serialName) else id!!,
			title = if ((bitMask and 0x2) == 0) throw MissingFieldException("title", descriptor.serialName) else title!!,
			color = if ((bitMask and 0x4) == 0) throw MissingFieldException("color", descriptor.serialName) else color!!
		)
	}
}
