/*
 * Converts UpdateContactRequest to and from a kotlinx.serialization structure with two required
 * elements: contact at index 0 and token at index 1. The descriptor, childSerializers, serialize
 * and deserialize all rely on those same indices, so adding or reordering a field means changing
 * all four together. The nested contact value is always encoded and decoded through
 * ContactUpdateRequestSerializer. Decoding accepts the two keys in either order but fails if
 * either one is absent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.contact.serialization

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object UpdateContactRequestSerializer : GeneratedSerializer<UpdateContactRequest> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ir.bravifen.melmevik.data.model.contact.request.UpdateContactRequest") {
        // contact reuses the nested serializer's descriptor, so its shape comes entirely from
        // ContactUpdateRequestSerializer.
        element("contact", ContactUpdateRequestSerializer.descriptor)
        element<String>("token")
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(ContactUpdateRequestSerializer, String.serializer())

    override fun serialize(encoder: Encoder, value: UpdateContactRequest) {
        encoder.encodeStructure(descriptor) { // this: CompositeEncoder
            encodeSerializableElement(descriptor, 0, ContactUpdateRequestSerializer, value.contact)
            encodeStringElement(descriptor, 1, value.token)
        }
    }

    override fun deserialize(decoder: Decoder): UpdateContactRequest {
        return decoder.decodeStructure(descriptor) { // this: CompositeDecoder
            // Both locals start null. A null left after the loop means that key never arrived, and
            // the constructor call below turns it into a MissingFieldException that names the
            // field and this descriptor's serial name.
            var contact: ContactUpdateRequest? = null
            var token: String? = null
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> contact = decodeSerializableElement(descriptor, 0, ContactUpdateRequestSerializer, contact)
                    1 -> token = decodeStringElement(descriptor, 1)
                    // Any index other than 0, 1 or DECODE_DONE ends decoding with
                    // UnknownFieldException, for example an unknown key that the decoder reports
                    // instead of skipping.
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
            UpdateContactRequest(
                contact = contact ?: throw MissingFieldException("contact", descriptor.serialName),
                token = token ?: throw MissingFieldException("token", descriptor.serialName),
            )
        }
    }
}
