/*
 * Reads and writes OrderBazarResponse through kotlinx.serialization's internal GeneratedSerializer
 * API, hence the suppressed visibility errors and the opt-ins. The descriptor declares 27 required
 * elements at indices 0 to 26, and childSerializers, the when branches in deserialize and the
 * write calls in serialize all use those same indices. deserialize takes elements in whatever
 * order the decoder reports them, tracks each one in a bit of seen, and builds the object only
 * after checking that all 27 bits are set. Three elements are nullable: orderNumber,
 * contractNumber and histories, the last delegated to a list serializer over
 * HistoryOrderResponseSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package data.bazar.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object OrderBazarResponseSerializer :
    GeneratedSerializer<OrderBazarResponse> {
    /**
     * One instance serves childSerializers, deserialize and serialize. It is not nullable itself,
     * so childSerializers wraps it with nullable, and the decode and encode calls use their
     * nullable element variants.
     */
    private val historiesSerializer = ListSerializer(HistoryOrderResponseSerializer)

    /**
     * Every element is added as non-optional, including the nullable ones, so the mask check needs
     * the decoder to report all 27 indices. Nothing in this serializer fills an absent element
     * with null or a default.
     */
    override val descriptor: SerialDescriptor = object :
        PluginGeneratedSerialDescriptor(
            "ir.bravifen.melmevik.data.model.bazar.response.OrderBravifenBazarResponse",
            OrderBazarResponseSerializer,
            27
        ) {
        // The order of these calls defines the element indices. Reordering them without also
        // changing the when branches, the childSerializers entries and the serialize calls would
        // pair names with the wrong values.
        init {
            addElement("accepted", isOptional = false)
            addElement("accountCellNumber", isOptional = false)
            addElement("accountName", isOptional = false)
            addElement("canceled", isOptional = false)
            addElement("carrierCellNumber", isOptional = false)
            addElement("carrierName", isOptional = false)
            addElement("orderNumber", isOptional = false)
            addElement("contractNumber", isOptional = false)
            addElement("colorCode", isOptional = false)
            addElement("contracted", isOptional = false)
            addElement("cycleState", isOptional = false)
            addElement("cycleStateText", isOptional = false)
            addElement("histories", isOptional = false)
            addElement("id", isOptional = false)
            addElement("largeCount", isOptional = false)
            addElement("mediumCount", isOptional = false)
            addElement("originNo", isOptional = false)
            addElement("originRegionCode", isOptional = false)
            addElement("originRegionName", isOptional = false)
            addElement("originText", isOptional = false)
            addElement("registerDate", isOptional = false)
            addElement("registerTime", isOptional = false)
            addElement("smallCount", isOptional = false)
            addElement("smsSent", isOptional = false)
            addElement("state", isOptional = false)
            addElement("unitCode", isOptional = false)
            addElement("unitName", isOptional = false)
        }
    }

    /**
     * Indexed like the descriptor: entries 6, 7 and 12 are nullable, matching orderNumber,
     * contractNumber and histories, and the other 24 are plain String serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        historiesSerializer.nullable,
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer()
    )


    /**
     * Decodes one order object field by field, rejects unknown indices, and throws if any of the
     * 27 elements never appeared.
     */
    override fun deserialize(decoder: Decoder): OrderBazarResponse {
        val composite = decoder.beginStructure(descriptor)
        // Non-null properties are lateinit locals with no placeholder value. Reading one before
        // its branch has run would throw, and the mask check below rules that out.
        lateinit var accepted: String
        lateinit var accountCellNumber: String
        lateinit var accountName: String
        lateinit var canceled: String
        lateinit var carrierCellNumber: String
        lateinit var carrierName: String
        // Nullable elements start at null, which is also the previous value passed on their first
        // decode.
        var orderNumber: String? = null
        var contractNumber: String? = null
        lateinit var colorCode: String
        lateinit var contracted: String
        lateinit var cycleState: String
        lateinit var cycleStateText: String
        var histories: List<HistoryOrderBravifenBazarResponse>? = null
        lateinit var id: String
        lateinit var largeCount: String
        lateinit var mediumCount: String
        lateinit var originNo: String
        lateinit var originRegionCode: String
        lateinit var originRegionName: String
        lateinit var originText: String
        lateinit var registerDate: String
        lateinit var registerTime: String
        lateinit var smallCount: String
        lateinit var smsSent: String
        lateinit var state: String
        lateinit var unitCode: String
        lateinit var unitName: String
        // Bit i is set when element i is read, from 0x1 for accepted up to 0x4000000 for unitName;
        // all 27 bits fit in an Int.
        var seen = 0
        var reading = true
        while (reading) {
            // Elements may come in any order. Any index that is neither DECODE_DONE nor 0 to 26
            // throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    // A repeated element is decoded again and overwrites the earlier value, while
                    // its bit is simply set a second time.
                    accepted = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 0x1
                }
                1 -> {
                    accountCellNumber = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 0x2
                }
                2 -> {
                    accountName = composite.decodeStringElement(descriptor, 2)
                    seen = seen or 0x4
                }
                3 -> {
                    canceled = composite.decodeStringElement(descriptor, 3)
                    seen = seen or 0x8
                }
                4 -> {
                    carrierCellNumber = composite.decodeStringElement(descriptor, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    carrierName = composite.decodeStringElement(descriptor, 5)
                    seen = seen or 0x20
                }
                6 -> {
                    // decodeNullableSerializableElement yields null for a null input value. The
                    // bit is still set, so an explicit null counts as present for the mask check.
                    orderNumber = composite.decodeNullableSerializableElement(
                        descriptor, 6, String.serializer(), orderNumber
                    )
                    seen = seen or 0x40
                }
                7 -> {
                    contractNumber = composite.decodeNullableSerializableElement(
                        descriptor, 7, String.serializer(), contractNumber
                    )
                    seen = seen or 0x80
                }
                8 -> {
                    colorCode = composite.decodeStringElement(descriptor, 8)
                    seen = seen or 0x100
                }
                9 -> {
                    contracted = composite.decodeStringElement(descriptor, 9)
                    seen = seen or 0x200
                }
                10 -> {
                    // cycleState and cycleStateText are separate elements with their own bits,
                    // 0x400 and 0x800, and neither is derived from the other here.
                    cycleState = composite.decodeStringElement(descriptor, 10)
                    seen = seen or 0x400
                }
                11 -> {
                    cycleStateText = composite.decodeStringElement(descriptor, 11)
                    seen = seen or 0x800
                }
                12 -> {
                    // A null histories value stays null and still sets 0x1000. A non-null list is
                    // decoded item by item with HistoryOrderResponseSerializer.
                    histories = composite.decodeNullableSerializableElement(
                        descriptor, 12, historiesSerializer, histories
                    )
                    seen = seen or 0x1000
                }
                13 -> {
                    id = composite.decodeStringElement(descriptor, 13)
                    seen = seen or 0x2000
                }
                14 -> {
                    // The count elements are kept as strings; nothing in this serializer converts
                    // them to numbers.
                    largeCount = composite.decodeStringElement(descriptor, 14)
                    seen = seen or 0x4000
                }
                15 -> {
                    mediumCount = composite.decodeStringElement(descriptor, 15)
                    seen = seen or 0x8000
                }
                16 -> {
                    originNo = composite.decodeStringElement(descriptor, 16)
                    seen = seen or 0x10000
                }
                17 -> {
                    originRegionCode = composite.decodeStringElement(descriptor, 17)
                    seen = seen or 0x20000
                }
                18 -> {
                    originRegionName = composite.decodeStringElement(descriptor, 18)
                    seen = seen or 0x40000
                }
                19 -> {
                    originText = composite.decodeStringElement(descriptor, 19)
                    seen = seen or 0x80000
                }
                20 -> {
                    // Date and time are stored as the raw strings that were read, with no parsing
                    // in this serializer.
                    registerDate = composite.decodeStringElement(descriptor, 20)
                    seen = seen or 0x100000
                }
                21 -> {
                    registerTime = composite.decodeStringElement(descriptor, 21)
                    seen = seen or 0x200000
                }
                22 -> {
                    smallCount = composite.decodeStringElement(descriptor, 22)
                    seen = seen or 0x400000
                }
                23 -> {
                    smsSent = composite.decodeStringElement(descriptor, 23)
                    seen = seen or 0x800000
                }
                24 -> {
                    state = composite.decodeStringElement(descriptor, 24)
                    seen = seen or 0x1000000
                }
                25 -> {
                    unitCode = composite.decodeStringElement(descriptor, 25)
                    // unitCode and unitName hold the two highest bits of the mask, 0x2000000 and
                    // 0x4000000.
                    seen = seen or 0x2000000
                }
                26 -> {
                    unitName = composite.decodeStringElement(descriptor, 26)
                    seen = seen or 0x4000000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs before the mask check, so the decoder has finished the object before
        // any missing-field error is thrown.
        composite.endStructure(descriptor)
        // All 27 fields are required.
        if ((seen and 0x7ffffff) != 0x7ffffff) {
            // Example: 0x7ffffff is 27 one bits. If only unitName never arrived, seen is 0x3ffffff
            // and the exception reports unitName as missing.
            throwMissingFieldException(seen, 0x7ffffff, descriptor)
        }
        // Every lateinit local is assigned by this point, so these reads cannot throw
        // UninitializedPropertyAccessException.
        return OrderBazarResponse(
            accepted = accepted,
            accountCellNumber = accountCellNumber,
            accountName = accountName,
            canceled = canceled,
            carrierCellNumber = carrierCellNumber,
            carrierName = carrierName,
            orderNumber = orderNumber,
            contractNumber = contractNumber,
            colorCode = colorCode,
            contracted = contracted,
            cycleState = cycleState,
            cycleStateText = cycleStateText,
            histories = histories,
            id = id,
            largeCount = largeCount,
            mediumCount = mediumCount,
            originNo = originNo,
            originRegionCode = originRegionCode,
            originRegionName = originRegionName,
            originText = originText,
            registerDate = registerDate,
            registerTime = registerTime,
            smallCount = smallCount,
            smsSent = smsSent,
            state = state,
            unitCode = unitCode,
            unitName = unitName
        )
    }

    /**
     * Writes all 27 elements in index order and skips none. The three nullable ones go through
     * encodeNullableSerializableElement, which hands a null to the format to write in its own way.
     */
    override fun serialize(encoder: Encoder, value: OrderBazarResponse) {
        val composite = encoder.beginStructure(descriptor)
        // Each String element is written with encodeStringElement, matching decodeStringElement on
        // the read side.
        composite.encodeStringElement(descriptor, 0, value.accepted)
        composite.encodeStringElement(descriptor, 1, value.accountCellNumber)
        composite.encodeStringElement(descriptor, 2, value.accountName)
        composite.encodeStringElement(descriptor, 3, value.canceled)
        composite.encodeStringElement(descriptor, 4, value.carrierCellNumber)
        composite.encodeStringElement(descriptor, 5, value.carrierName)
        // orderNumber and contractNumber use the plain String serializer here, and the nullable
        // variant of the call handles null.
        composite.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.orderNumber)
        composite.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.contractNumber)
        composite.encodeStringElement(descriptor, 8, value.colorCode)
        composite.encodeStringElement(descriptor, 9, value.contracted)
        composite.encodeStringElement(descriptor, 10, value.cycleState)
        composite.encodeStringElement(descriptor, 11, value.cycleStateText)
        // histories is written with the same list serializer used for reading, so a written list
        // reads back through the same item serializer.
        composite.encodeNullableSerializableElement(descriptor, 12, historiesSerializer, value.histories)
        composite.encodeStringElement(descriptor, 13, value.id)
        composite.encodeStringElement(descriptor, 14, value.largeCount)
        composite.encodeStringElement(descriptor, 15, value.mediumCount)
        composite.encodeStringElement(descriptor, 16, value.originNo)
        composite.encodeStringElement(descriptor, 17, value.originRegionCode)
        composite.encodeStringElement(descriptor, 18, value.originRegionName)
        composite.encodeStringElement(descriptor, 19, value.originText)
        composite.encodeStringElement(descriptor, 20, value.registerDate)
        composite.encodeStringElement(descriptor, 21, value.registerTime)
        composite.encodeStringElement(descriptor, 22, value.smallCount)
        composite.encodeStringElement(descriptor, 23, value.smsSent)
        composite.encodeStringElement(descriptor, 24, value.state)
        composite.encodeStringElement(descriptor, 25, value.unitCode)
        composite.encodeStringElement(descriptor, 26, value.unitName)
        composite.endStructure(descriptor)
    }


}
