/*
 * A hand-written kotlinx.serialization serializer that converts CostEstimateResponse to and from
 * any format as a structure of 19 named elements. The descriptor fixes each element's name and
 * index, childSerializers supplies the matching element serializers, and deserialize and serialize
 * address elements by those same indices, so all of these must stay in one order. Decoding accepts
 * elements in whatever order the decoder reports them and records the indices that arrived in a
 * bit mask. It builds the object only once every element has been seen. Encoding writes all 19
 * elements in index order, nulls included.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.costestimate

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The opt-ins are needed because GeneratedSerializer, PluginGeneratedSerialDescriptor and
 * throwMissingFieldException are internal or experimental library API.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CostEstimateResponseSerializer : GeneratedSerializer<CostEstimateResponse> {
    /**
     * Passing this lets the descriptor take its element descriptors from childSerializers, and the
     * count 19 must equal the number of addElement calls below. The serial name is a fixed string,
     * independent of this file's package.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ir.bravifen.melmevik.data.model.costEstimate.response.CostEstimateResponse",
        this,
        19
    ).apply {
        // Every element is added with isOptional false, so even the nullable ones (discountAmount,
        // extraServices, pathType) must appear in the input. Adding an element here also needs a
        // branch in deserialize, an entry in childSerializers, a write in serialize and a wider
        // required mask.
        addElement("cashAmount", false)
        addElement("citiesDistinct", false)
        addElement("discount", false)
        addElement("discountAmount", false)
        addElement("distanceDay", false)
        addElement("extraServiceAmount", false)
        addElement("extraServices", false)
        addElement("finalAmount", false)
        addElement("internalTime", false)
        addElement("onlineSales", false)
        addElement("packageService", false)
        addElement("pathType", false)
        addElement("payInPlaceAmount", false)
        addElement("paymentKindCode", false)
        addElement("pdAmount", false)
        addElement("shippingCost", false)
        addElement("shippingService", false)
        addElement("specialService", false)
        addElement("tax", false)
    }

    /**
     * decodeStructure opens and closes the structure around this block and returns the
     * CostEstimateResponse built at its end.
     */
    override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
        // The starting values below are only placeholders: the mask check throws before
        // construction unless each element was decoded, so none of them reaches the result.
        var seen = 0
        var cashAmount = 0.0
        var citiesDistinct = 0
        var discount = 0.0
        var discountAmount: Double? = null
        var distanceDay = 0
        var extraServiceAmount = 0.0
        var extraServices: String? = null
        var finalAmount = 0.0
        // internalTime is never read uninitialized. If it is missing, bit 8 stays clear, and the
        // mask check throws before the constructor reads it.
        lateinit var internalTime: String
        var onlineSales = 0.0
        var packageService = 0.0
        var pathType: Int? = null
        var payInPlaceAmount = 0.0
        var paymentKindCode = 0
        var pdAmount = 0.0
        var shippingCost = 0.0
        var shippingService = 0.0
        var specialService = 0.0
        var tax = 0.0

        // The decoder chooses the order, so elements may come in any order, and each branch sets
        // only its own variable. If an index comes twice, the later value replaces the earlier one
        // and its bit is set again.
        while (true) {
            val index = decodeElementIndex(descriptor)
            when (index) {
                0 -> cashAmount = decodeDoubleElement(descriptor, 0)
                1 -> citiesDistinct = decodeIntElement(descriptor, 1)
                2 -> discount = decodeDoubleElement(descriptor, 2)
                // Nullable elements use decodeNullableSerializableElement with the plain
                // serializer, so an explicit null is accepted and still counts as present. The
                // current value is passed as the previous one.
                3 -> discountAmount = decodeNullableSerializableElement(
                    descriptor,
                    3,
                    Double.serializer(),
                    discountAmount
                )

                4 -> distanceDay = decodeIntElement(descriptor, 4)
                5 -> extraServiceAmount = decodeDoubleElement(descriptor, 5)
                6 -> extraServices = decodeNullableSerializableElement(
                    descriptor,
                    6,
                    String.serializer(),
                    extraServices
                )

                7 -> finalAmount = decodeDoubleElement(descriptor, 7)
                8 -> internalTime = decodeStringElement(descriptor, 8)
                9 -> onlineSales = decodeDoubleElement(descriptor, 9)
                10 -> packageService = decodeDoubleElement(descriptor, 10)
                11 -> pathType = decodeNullableSerializableElement(
                    descriptor,
                    11,
                    Int.serializer(),
                    pathType
                )

                12 -> payInPlaceAmount = decodeDoubleElement(descriptor, 12)
                13 -> paymentKindCode = decodeIntElement(descriptor, 13)
                14 -> pdAmount = decodeDoubleElement(descriptor, 14)
                15 -> shippingCost = decodeDoubleElement(descriptor, 15)
                16 -> shippingService = decodeDoubleElement(descriptor, 16)
                17 -> specialService = decodeDoubleElement(descriptor, 17)
                18 -> tax = decodeDoubleElement(descriptor, 18)
                // DECODE_DONE breaks out before the mask update, so its negative value never
                // reaches the shift. Any other index outside 0..18 raises UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
            // Each decoded element marks its bit in the seen mask
            seen = seen or (1 shl index)
        }
        // All 19 elements are required
        if ((seen and 0x7ffff) != 0x7ffff) {
            // For example, input missing only tax sets bits 0 to 17, so seen = 0x3ffff. Masked
            // with 0x7ffff, that differs from 0x7ffff, so this throws. Passing both masks with the
            // descriptor lets the library name tax as the missing field.
            throwMissingFieldException(seen, 0x7ffff, descriptor)
        }
        // Named arguments tie each decoded variable to its constructor parameter, whatever order
        // the elements arrived in.
        CostEstimateResponse(
            cashAmount = cashAmount,
            citiesDistinct = citiesDistinct,
            discount = discount,
            discountAmount = discountAmount,
            distanceDay = distanceDay,
            extraServiceAmount = extraServiceAmount,
            extraServices = extraServices,
            finalAmount = finalAmount,
            internalTime = internalTime,
            onlineSales = onlineSales,
            packageService = packageService,
            pathType = pathType,
            payInPlaceAmount = payInPlaceAmount,
            paymentKindCode = paymentKindCode,
            pdAmount = pdAmount,
            shippingCost = shippingCost,
            shippingService = shippingService,
            specialService = specialService,
            tax = tax
        )
    }

    /**
     * Element serializers in descriptor index order, with .nullable wrappers for the three
     * nullable elements. Their position and type must match the descriptor, deserialize and
     * serialize, or the element types would be described wrongly.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Double.serializer(),
            Int.serializer(),
            Double.serializer(),
            Double.serializer().nullable,
            Int.serializer(),
            Double.serializer(),
            String.serializer().nullable,
            Double.serializer(),
            String.serializer(),
            Double.serializer(),
            Double.serializer(),
            Int.serializer().nullable,
            Double.serializer(),
            Int.serializer(),
            Double.serializer(),
            Double.serializer(),
            Double.serializer(),
            Double.serializer(),
            Double.serializer()
        )
    }

    /**
     * Writes all 19 elements in index order. Nullable values go through
     * encodeNullableSerializableElement, so a null is passed to the format, and the format's own
     * settings decide whether it is written or left out.
     */
    override fun serialize(encoder: Encoder, value: CostEstimateResponse) {
        encoder.encodeStructure(descriptor) {
            encodeDoubleElement(descriptor, 0, value.cashAmount)
            encodeIntElement(descriptor, 1, value.citiesDistinct)
            encodeDoubleElement(descriptor, 2, value.discount)
            encodeNullableSerializableElement(
                descriptor,
                3,
                Double.serializer(),
                value.discountAmount
            )
            encodeIntElement(descriptor, 4, value.distanceDay)
            encodeDoubleElement(descriptor, 5, value.extraServiceAmount)
            encodeNullableSerializableElement(
                descriptor,
                6,
                String.serializer(),
                value.extraServices
            )
            encodeDoubleElement(descriptor, 7, value.finalAmount)
            encodeStringElement(descriptor, 8, value.internalTime)
            encodeDoubleElement(descriptor, 9, value.onlineSales)
            encodeDoubleElement(descriptor, 10, value.packageService)
            encodeNullableSerializableElement(
                descriptor,
                11,
                Int.serializer(),
                value.pathType
            )
            encodeDoubleElement(descriptor, 12, value.payInPlaceAmount)
            encodeIntElement(descriptor, 13, value.paymentKindCode)
            encodeDoubleElement(descriptor, 14, value.pdAmount)
            encodeDoubleElement(descriptor, 15, value.shippingCost)
            encodeDoubleElement(descriptor, 16, value.shippingService)
            encodeDoubleElement(descriptor, 17, value.specialService)
            encodeDoubleElement(descriptor, 18, value.tax)
        }
    }
}
