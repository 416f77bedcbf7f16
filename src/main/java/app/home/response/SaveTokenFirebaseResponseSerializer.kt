/*
 * Serializer for SaveTokenFirebaseResponse whose descriptor has no elements: it writes an empty
 * object and reads one back through a no-argument constructor call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@Serializer(forClass = SaveTokenFirebaseResponse::class)
object SaveTokenFirebaseResponseSerializer : GeneratedSerializer<SaveTokenFirebaseResponse> {
	/**
	 * No element builder is given, so the descriptor has no indices for the decoder to report.
	 */
	override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ir.bravifen.melmevik.data.model.home.response.SaveTokenFirebaseResponse")

	override fun childSerializers(): Array<KSerializer<*>> = emptyArray()

	/**
	 * Only opens and closes the structure; no field is written.
	 */
	override fun serialize(encoder: Encoder, value: SaveTokenFirebaseResponse) {
		val compositeEncoder = encoder.beginStructure(descriptor)
		compositeEncoder.endStructure(descriptor)
	}

	override fun deserialize(decoder: Decoder): SaveTokenFirebaseResponse {
		val compositeDecoder = decoder.beginStructure(descriptor)
		loop@ while (true) {
			// With no elements declared, every index other than DECODE_DONE throws
			// UnknownFieldException, so only an object the decoder reports as empty gets through.
			when (val i = compositeDecoder.decodeElementIndex(descriptor)) {
				CompositeDecoder.DECODE_DONE -> break@loop
				else -> throw UnknownFieldException(i)
			}
		}
		compositeDecoder.endStructure(descriptor)
		return SaveTokenFirebaseResponse(
		)
	}
}
