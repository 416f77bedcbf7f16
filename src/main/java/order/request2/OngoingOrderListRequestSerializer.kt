/*
 * Serializes OngoingOrderListRequest with four elements: pl and pn are optional, while filter and
 * token are required. deserialize records each arrived element as a bit in seen0, requires bits 4
 * and 8, and substitutes 10 for a missing pl and "1" for a missing pn. serialize omits pl and pn
 * when they hold those same values, unless the encoder asks for defaults, so a round trip restores
 * them. The defaults are written into both deserialize and serialize and must match. filter is
 * delegated to FilterOrderListRequestSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package order.request2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException

import kotlinx.serialization.descriptors.SerialDescriptor

import kotlinx.serialization.encoding.Decoder

import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

import kotlinx.serialization.encoding.Encoder

object OngoingOrderListRequestSerializer : GeneratedSerializer<OngoingOrderListRequest> {
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.orderList.request.OngoingOrderListRequest", this, 4).apply {
        addElement("pl", true)
        addElement("pn", true)
        addElement("filter", false)
        addElement("token", false)
    }

    override fun deserialize(decoder: Decoder): OngoingOrderListRequest {
        val dec = decoder.beginStructure(descriptor)
        var seen0 = 0
        var local0: Int? = null
        var local1: String? = null
        var local2: FilterOrderListRequest? = null
        var local3: String? = null
        var index = 0
        while (dec.decodeElementIndex(descriptor).also { index = it } != -1) {
            when (index) {
                0 -> {
                    local0 = dec.decodeIntElement(descriptor, 0)
                    seen0 = seen0 or 1
                }
                1 -> {
                    local1 = dec.decodeStringElement(descriptor, 1)
                    seen0 = seen0 or 2
                }
                2 -> {
                    local2 =
                            dec.decodeSerializableElement(descriptor, 2, FilterOrderListRequestSerializer, local2)
                    seen0 = seen0 or 4
                }
                3 -> {
                    local3 = dec.decodeStringElement(descriptor, 3)
                    seen0 = seen0 or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // "filter" and "token" are required
        if (12 != (seen0 and 12)) {
            // Example: input with only filter and token gives seen0 = 4 or 8 = 12, which passes.
            // With token missing, seen0 and 12 = 4, so this throws.
            throwMissingFieldException(seen0, 12, descriptor)
        }
        // An absent pl (bit 1 clear) becomes 10 and an absent pn (bit 2 clear) becomes "1". The
        // filter and token assertions cannot fail after the check.
        return OngoingOrderListRequest(
                if ((seen0 and 1) == 0) 10 else local0!!,
                if ((seen0 and 2) == 0) "1" else local1!!,
                local2!!,
                local3!!
        )
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            IntSerializer,
            StringSerializer,
            FilterOrderListRequestSerializer,
            StringSerializer
    )

    override fun serialize(encoder: Encoder, value: OngoingOrderListRequest) {
        val comp = encoder.beginStructure(descriptor)
        // shouldEncodeElementDefault lets the format force default values out. Otherwise pl is
        // written only when it differs from 10, and pn below only when it differs from "1".
        if(comp.shouldEncodeElementDefault(descriptor, 0) || value.pl != 10)
            comp.encodeIntElement(descriptor, 0, value.pl)
        if(comp.shouldEncodeElementDefault(descriptor, 1) || value.pn != "1")
            comp.encodeStringElement(descriptor, 1, value.pn)
        comp.encodeSerializableElement(descriptor, 2, FilterOrderListRequestSerializer, value.filter)
        comp.encodeStringElement(descriptor, 3, value.token)
        comp.endStructure(descriptor)
    }

    fun e(): SerialDescriptor = descriptor
}
