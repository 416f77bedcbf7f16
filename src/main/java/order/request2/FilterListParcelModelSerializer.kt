/*
 * Serializes FilterListParcelModel as four nullable string elements, with destinationCityId,
 * fromDate, originCityId and toDate at indices 0 to 3. Every element must appear in the input,
 * though its value may be null. deserialize records arrivals as bits in seen0 and checks for all
 * four after the loop. serialize writes all four in index order, nulls included. The constructor
 * call passes the locals positionally in that same index order, so the descriptor, the decode
 * branches and the constructor parameters must stay aligned. The file-level suppressions and
 * opt-in allow the library's internal helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package order.request2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.UnknownFieldException

import kotlinx.serialization.descriptors.SerialDescriptor

import kotlinx.serialization.encoding.Decoder

import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

import kotlinx.serialization.encoding.Encoder

object FilterListParcelModelSerializer : GeneratedSerializer<FilterListParcelModel> {
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.orderList.request.FilterListParcelModel", this, 4).apply {
        addElement("destinationCityId", false)
        addElement("fromDate", false)
        addElement("originCityId", false)
        addElement("toDate", false)
    }

    override fun deserialize(decoder: Decoder): FilterListParcelModel {
        val dec = decoder.beginStructure(descriptor)
        var seen0 = 0
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null
        var index = 0
        while (dec.decodeElementIndex(descriptor).also { index = it } != -1) {
            when (index) {
                0 -> {
                    // The current local is passed as the previous value. A null present in the
                    // input yields null here and still sets the bit below.
                    local0 =
                            dec.decodeNullableSerializableElement(descriptor, 0, StringSerializer, local0)
                    seen0 = seen0 or 1
                }
                1 -> {
                    local1 =
                            dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, local1)
                    seen0 = seen0 or 2
                }
                2 -> {
                    local2 =
                            dec.decodeNullableSerializableElement(descriptor, 2, StringSerializer, local2)
                    seen0 = seen0 or 4
                }
                3 -> {
                    local3 =
                            dec.decodeNullableSerializableElement(descriptor, 3, StringSerializer, local3)
                    seen0 = seen0 or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // all four elements are required, even though they may be null
        if (15 != (seen0 and 15)) {
            // Example: if toDate is absent but the other three are present, seen0 = 7, and 7 and
            // 15 = 7, so this throws. An explicit null toDate sets bit 8 and passes.
            throwMissingFieldException(seen0, 15, descriptor)
        }
        // There is no !! here, because after the check a local is still null when the input held
        // null for it.
        return FilterListParcelModel(
                local0,
                local1,
                local2,
                local3
        )
    }
    /**
     * These nullable wrappers describe the element types. The decode and encode calls use plain
     * StringSerializer with the nullable element methods.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable
    )

    override fun serialize(encoder: Encoder, value: FilterListParcelModel) {
        val comp = encoder.beginStructure(descriptor)
        comp.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.destinationCityId)
        comp.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.fromDate)
        comp.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.originCityId)
        comp.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.toDate)
        comp.endStructure(descriptor)
    }

    fun e(): SerialDescriptor = descriptor
}
