/*
 * Encodes and decodes TrackingIGTStateResponse by hand, through a class descriptor with ten
 * elements whose positions are the indexes both directions use. serialize writes every field in
 * index order. deserialize takes elements in whatever order the decoder yields them, records each
 * in a bit mask, rejects input missing any of the ten, and only then builds the object. The
 * file-level suppression lets the code reach throwMissingFieldException, which is internal to
 * kotlinx.serialization.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package tracking3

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
import kotlinx.serialization.internal.throwMissingFieldException

object TrackingIGTStateResponseSerializer : KSerializer<TrackingIGTStateResponse> {
    /**
     * Element order defines indexes 0 to 9, which serialize, the when branches and the seen bits
     * all assume; moving an element means changing all three.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ir.bravifen.melmevik.data.model.tracking.responspe.TrackingIGTStateResponse") {
            element("lockerAddress", String.serializer().descriptor)
            element("lockerLocation", String.serializer().descriptor)
            // The nullable descriptors mark these elements as accepting null; no element is marked
            // optional.
            element("lockerName", String.serializer().nullable.descriptor)
            element("operationCityName", String.serializer().descriptor)
            element("operationDateTime", String.serializer().nullable.descriptor)
            element("operationNodeName", String.serializer().descriptor)
            element("operationUserFullName", String.serializer().descriptor)
            element("receiverName", String.serializer().nullable.descriptor)
            element("stateNo", Int.serializer().descriptor)
            element("stateTitle", String.serializer().descriptor)
        }

    override fun serialize(encoder: Encoder, value: TrackingIGTStateResponse) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.lockerAddress)
            encodeStringElement(descriptor, 1, value.lockerLocation)
            // Nullable fields go through encodeNullableSerializableElement, which accepts a null
            // value where encodeStringElement would not.
            encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.lockerName)
            encodeStringElement(descriptor, 3, value.operationCityName)
            encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.operationDateTime)
            encodeStringElement(descriptor, 5, value.operationNodeName)
            encodeStringElement(descriptor, 6, value.operationUserFullName)
            encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.receiverName)
            encodeIntElement(descriptor, 8, value.stateNo)
            encodeStringElement(descriptor, 9, value.stateTitle)
        }
    }

    /**
     * The opt-in covers the call to throwMissingFieldException, an internal kotlinx.serialization
     * API.
     */
    @OptIn(InternalSerializationApi::class)
    override fun deserialize(decoder: Decoder): TrackingIGTStateResponse {
        // Each local starts as null and is filled when its key is read, so the decoder may deliver
        // keys in any order.
        var lockerAddress: String? = null
        var lockerLocation: String? = null
        var lockerName: String? = null
        var operationCityName: String? = null
        var operationDateTime: String? = null
        var operationNodeName: String? = null
        var operationUserFullName: String? = null
        var receiverName: String? = null
        var stateNo: Int? = null
        var stateTitle: String? = null
        // Bit n of seen is set when element n is read; all ten together give 0x3ff. If only
        // stateNo is absent, seen ends as 0x2ff and decoding fails.
        var seen = 0

        decoder.decodeStructure(descriptor) {
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> { lockerAddress = decodeStringElement(descriptor, 0); seen = seen or 0x1 }
                    1 -> { lockerLocation = decodeStringElement(descriptor, 1); seen = seen or 0x2 }
                    // An explicit null still sets the bit, so a null value counts as present; a
                    // repeated key overwrites the earlier value.
                    2 -> { lockerName = decodeNullableSerializableElement(descriptor, 2, String.serializer(), lockerName); seen = seen or 0x4 }
                    3 -> { operationCityName = decodeStringElement(descriptor, 3); seen = seen or 0x8 }
                    4 -> { operationDateTime = decodeNullableSerializableElement(descriptor, 4, String.serializer(), operationDateTime); seen = seen or 0x10 }
                    5 -> { operationNodeName = decodeStringElement(descriptor, 5); seen = seen or 0x20 }
                    6 -> { operationUserFullName = decodeStringElement(descriptor, 6); seen = seen or 0x40 }
                    7 -> { receiverName = decodeNullableSerializableElement(descriptor, 7, String.serializer(), receiverName); seen = seen or 0x80 }
                    8 -> { stateNo = decodeIntElement(descriptor, 8); seen = seen or 0x100 }
                    9 -> { stateTitle = decodeStringElement(descriptor, 9); seen = seen or 0x200 }
                    else -> throw UnknownFieldException(index)
                }
            }

        }

        // Every field is required, nullable ones included
        if (seen != 0x3ff) {
            // The exception is built from the bits missing between seen and 0x3ff, with their
            // names looked up in descriptor.
            throwMissingFieldException(seen, 0x3ff, descriptor)
        }

        // The !! assertions cannot fail here: each non-nullable local is set only by a decode call
        // returning a non-null value, and the mask check proved every one was set.
        return TrackingIGTStateResponse(
            lockerAddress = lockerAddress!!,
            lockerLocation = lockerLocation!!,
            lockerName = lockerName,
            operationCityName = operationCityName!!,
            operationDateTime = operationDateTime,
            operationNodeName = operationNodeName!!,
            operationUserFullName = operationUserFullName!!,
            receiverName = receiverName,
            stateNo = stateNo!!,
            stateTitle = stateTitle!!
        )
    }
}
