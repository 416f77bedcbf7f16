/*
 * Encodes and decodes OrderChangeDestinationResponse element by element through the
 * GeneratedSerializer interface, using 29 indices fixed by the descriptor. serialize writes every
 * element in index order, choosing a string, boolean or nullable-string call by the property's
 * type. deserialize accepts elements in any order and fills local variables. It marks each index
 * in a 29-bit mask that must be full before the object is built. childSerializers lists the
 * element types in the same index order, so adding, removing or reordering a property means
 * changing the descriptor, both methods and that array together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package changeDestination.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The opt-in is needed because GeneratedSerializer and PluginGeneratedSerialDescriptor are marked
 * as internal serialization API.
 */
@OptIn(InternalSerializationApi::class)
object OrderChangeDestinationResponseSerializer : GeneratedSerializer<OrderChangeDestinationResponse> {
    /**
     * Passing this object lets the descriptor take element types from childSerializers, and the
     * count 29 must equal the number of addElement calls below.
     */
    override val descriptor: SerialDescriptor =
        object : PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.changeDestination.response.OrderChangeDestinationResponse", this, 29) {
            init {
                // Each addElement call takes the next index, starting at 0, and false marks the
                // element required; the index a name gets here is the one serialize and
                // deserialize use.
                addElement("destinationCity", false)
                addElement("destinationCityCode", false)
                addElement("destinationCityDescription", false)
                addElement("id", false)
                addElement("oldDestinationLat", false)
                addElement("oldDestinationLon", false)
                addElement("oldDestinationText", false)
                addElement("receiverCellNumber", false)
                addElement("receiverLastName", false)
                addElement("receiverName", false)
                addElement("registerCellNumber", false)
                addElement("registerDate", false)
                addElement("registerLastName", false)
                addElement("registerName", false)
                addElement("registerTime", false)
                addElement("state", false)
                // Although destinationText is nullable, false still makes its key required: a null
                // value is accepted, but an absent key is not.
                addElement("destinationText", false)
                addElement("trackNumber", false)
                addElement("validForInsertChangeDestination", false)
                addElement("validForInsertSecondReceiver", false)
                addElement("destinationTextDetail", false)
                addElement("destinationLat", false)
                addElement("destinationLon", false)
                addElement("secondReceiverType", false)
                addElement("secondReceiverName", false)
                addElement("secondReceiverCellNumber", false)
                addElement("secondReceiverDetail", false)
                addElement("secondReceiverLat", false)
                addElement("secondReceiverLon", false)

            }
        }

    /**
     * Writes all 29 elements in index order and passes nulls to the encoder rather than skipping
     * them itself.
     */
    override fun serialize(encoder: Encoder, value: OrderChangeDestinationResponse) {
        val compositeOutput: CompositeEncoder = encoder.beginStructure(descriptor)
        compositeOutput.encodeStringElement(descriptor, 0, value.destinationCity)
        compositeOutput.encodeStringElement(descriptor, 1, value.destinationCityCode)
        compositeOutput.encodeStringElement(descriptor, 2, value.destinationCityDescription)
        compositeOutput.encodeStringElement(descriptor, 3, value.id)
        compositeOutput.encodeStringElement(descriptor, 4, value.oldDestinationLat)
        compositeOutput.encodeStringElement(descriptor, 5, value.oldDestinationLon)
        compositeOutput.encodeStringElement(descriptor, 6, value.oldDestinationText)
        compositeOutput.encodeStringElement(descriptor, 7, value.receiverCellNumber)
        compositeOutput.encodeStringElement(descriptor, 8, value.receiverLastName)
        compositeOutput.encodeStringElement(descriptor, 9, value.receiverName)
        compositeOutput.encodeStringElement(descriptor, 10, value.registerCellNumber)
        compositeOutput.encodeStringElement(descriptor, 11, value.registerDate)
        compositeOutput.encodeStringElement(descriptor, 12, value.registerLastName)
        compositeOutput.encodeStringElement(descriptor, 13, value.registerName)
        compositeOutput.encodeStringElement(descriptor, 14, value.registerTime)
        compositeOutput.encodeStringElement(descriptor, 15, value.state)
        // The nullable call with String.serializer() lets the encoder write a null for
        // destinationText; encodeStringElement takes only a non-null String.
        compositeOutput.encodeNullableSerializableElement(descriptor, 16, String.serializer(), value.destinationText)
        compositeOutput.encodeStringElement(descriptor, 17, value.trackNumber)
        // The two flags use boolean elements at indices 18 and 19, matching Boolean.serializer()
        // in childSerializers.
        compositeOutput.encodeBooleanElement(descriptor, 18, value.validForInsertChangeDestination)
        compositeOutput.encodeBooleanElement(descriptor, 19, value.validForInsertSecondReceiver)
        compositeOutput.encodeNullableSerializableElement(descriptor, 20, String.serializer(), value.destinationTextDetail)
        compositeOutput.encodeNullableSerializableElement(descriptor, 21, String.serializer(), value.destinationLat)
        compositeOutput.encodeNullableSerializableElement(descriptor, 22, String.serializer(), value.destinationLon)
        compositeOutput.encodeNullableSerializableElement(descriptor, 23, String.serializer(), value.secondReceiverType)
        compositeOutput.encodeNullableSerializableElement(descriptor, 24, String.serializer(), value.secondReceiverName)
        compositeOutput.encodeNullableSerializableElement(descriptor, 25, String.serializer(), value.secondReceiverCellNumber)
        compositeOutput.encodeNullableSerializableElement(descriptor, 26, String.serializer(), value.secondReceiverDetail)
        compositeOutput.encodeNullableSerializableElement(descriptor, 27, String.serializer(), value.secondReceiverLat)
        compositeOutput.encodeNullableSerializableElement(descriptor, 28, String.serializer(), value.secondReceiverLon)
        compositeOutput.endStructure(descriptor)
    }

    /**
     * Reads elements in whatever order the decoder reports them and stores each in its local. It
     * builds the object only after the mask shows that all 29 indices were seen.
     */
    override fun deserialize(decoder: Decoder): OrderChangeDestinationResponse {
        // A lateinit local would throw if read while unset, but the mask check below ensures each
        // one was assigned before the constructor reads it.
        lateinit var destinationCity: String
        lateinit var destinationCityCode: String
        lateinit var destinationCityDescription: String
        lateinit var id: String
        lateinit var oldDestinationLat: String
        lateinit var oldDestinationLon: String
        lateinit var oldDestinationText: String
        lateinit var receiverCellNumber: String
        lateinit var receiverLastName: String
        lateinit var receiverName: String
        lateinit var registerCellNumber: String
        lateinit var registerDate: String
        lateinit var registerLastName: String
        lateinit var registerName: String
        lateinit var registerTime: String
        lateinit var state: String
        // Starts at null, which is also what remains when the input holds an explicit null for
        // this key.
        var destinationText: String? = null
        lateinit var trackNumber: String
        // false is only a placeholder: because of the mask check, the constructor only sees this
        // value after the key was read.
        var validForInsertChangeDestination: Boolean = false
        var validForInsertSecondReceiver: Boolean = false
        var destinationTextDetail: String? = null
        var destinationLat: String? = null
        var destinationLon: String? = null
        var secondReceiverType: String? = null
        var secondReceiverName: String? = null
        var secondReceiverCellNumber: String? = null
        var secondReceiverDetail: String? = null
        var secondReceiverLat: String? = null
        var secondReceiverLon: String? = null
        val descriptor = this.descriptor
        // Bit i is set after element i is decoded; one Int holds at most 32 such bits, enough for
        // the 29 here.
        var bitMask = 0
        // This must be paired with endStructure on the same decoder after the loop.
        val inputClass = decoder.beginStructure(descriptor)
        loop@ while (true) {
            // Yields the descriptor index of the next element, or -1 when the input structure has
            // no more elements.
            val i = inputClass.decodeElementIndex(descriptor)
            when (i) {
                -1 -> break@loop
                0 -> destinationCity = inputClass.decodeStringElement(descriptor, 0)
                1 -> destinationCityCode = inputClass.decodeStringElement(descriptor, 1)
                2 -> destinationCityDescription = inputClass.decodeStringElement(descriptor, 2)
                3 -> id = inputClass.decodeStringElement(descriptor, 3)
                4 -> oldDestinationLat = inputClass.decodeStringElement(descriptor, 4)
                5 -> oldDestinationLon = inputClass.decodeStringElement(descriptor, 5)
                6 -> oldDestinationText = inputClass.decodeStringElement(descriptor, 6)
                7 -> receiverCellNumber = inputClass.decodeStringElement(descriptor, 7)
                8 -> receiverLastName = inputClass.decodeStringElement(descriptor, 8)
                9 -> receiverName = inputClass.decodeStringElement(descriptor, 9)
                10 -> registerCellNumber = inputClass.decodeStringElement(descriptor, 10)
                11 -> registerDate = inputClass.decodeStringElement(descriptor, 11)
                12 -> registerLastName = inputClass.decodeStringElement(descriptor, 12)
                13 -> registerName = inputClass.decodeStringElement(descriptor, 13)
                14 -> registerTime = inputClass.decodeStringElement(descriptor, 14)
                15 -> state = inputClass.decodeStringElement(descriptor, 15)
                // The current value is handed over as the previous value the decoder API accepts,
                // and the decoded String or null replaces it.
                16 -> destinationText  = inputClass.decodeNullableSerializableElement(descriptor, 16, String.serializer(), destinationText)
                17 -> trackNumber = inputClass.decodeStringElement(descriptor, 17)
                18 -> validForInsertChangeDestination = inputClass.decodeBooleanElement(descriptor, 18)
                19 -> validForInsertSecondReceiver = inputClass.decodeBooleanElement(descriptor, 19)
                20 -> destinationTextDetail = inputClass.decodeNullableSerializableElement(descriptor, 20, String.serializer(), destinationTextDetail)
                21 -> destinationLat = inputClass.decodeNullableSerializableElement(descriptor, 21, String.serializer(), destinationLat)
                22 -> destinationLon = inputClass.decodeNullableSerializableElement(descriptor, 22, String.serializer(), destinationLon)
                23 -> secondReceiverType = inputClass.decodeNullableSerializableElement(descriptor, 23, String.serializer(), secondReceiverType)
                24 -> secondReceiverName = inputClass.decodeNullableSerializableElement(descriptor, 24, String.serializer(), secondReceiverName)
                25 -> secondReceiverCellNumber  =  inputClass.decodeNullableSerializableElement(descriptor, 25, String.serializer(), secondReceiverCellNumber)
                26 -> secondReceiverDetail = inputClass.decodeNullableSerializableElement(descriptor, 26, String.serializer(), secondReceiverDetail)
                27 -> secondReceiverLat = inputClass.decodeNullableSerializableElement(descriptor, 27, String.serializer(), secondReceiverLat)
                28 -> secondReceiverLon = inputClass.decodeNullableSerializableElement(descriptor, 28, String.serializer(), secondReceiverLon)
                else -> throw UnknownFieldException(i)
            }
            // Reached only for indices 0 to 28, since -1 exits the loop and any other index throws
            // first. A repeated key reassigns the local and leaves its bit unchanged.
            bitMask = bitMask or (1 shl i)
        }
        // This closes what beginStructure opened before any missing-field error is raised.
        inputClass.endStructure(descriptor)
        // every field is required, the nullable ones included
        if (0x1fffffff != (bitMask and 0x1fffffff)) {
            // 0x1fffffff has the low 29 bits set, one per element. For example, if destinationLat
            // (index 21) never arrives, bit 0x200000 stays clear and the masked value is
            // 0x1fdfffff. The comparison then fails and this throws.
            throwMissingFieldException(bitMask, 0x1fffffff, descriptor)
        }
        // Named arguments map each local to its property, so this call does not depend on the
        // constructor's parameter order.
        return OrderChangeDestinationResponse(
            destinationCity = destinationCity,
            destinationCityCode = destinationCityCode,
            destinationCityDescription = destinationCityDescription,
            id = id,
            oldDestinationLat = oldDestinationLat,
            oldDestinationLon = oldDestinationLon,
            oldDestinationText = oldDestinationText,
            receiverCellNumber = receiverCellNumber,
            receiverLastName = receiverLastName,
            receiverName = receiverName,
            registerCellNumber = registerCellNumber,
            registerDate = registerDate,
            registerLastName = registerLastName,
            registerName = registerName,
            registerTime = registerTime,
            state = state,
            destinationText = destinationText,
            trackNumber = trackNumber,
            validForInsertChangeDestination = validForInsertChangeDestination,
            validForInsertSecondReceiver = validForInsertSecondReceiver,
            destinationTextDetail = destinationTextDetail,
            destinationLat = destinationLat,
            destinationLon = destinationLon,
            secondReceiverType = secondReceiverType,
            secondReceiverName = secondReceiverName,
            secondReceiverCellNumber = secondReceiverCellNumber,
            secondReceiverDetail = secondReceiverDetail,
            secondReceiverLat = secondReceiverLat,
            secondReceiverLon = secondReceiverLon
        )
    }

    /**
     * Gives the element types by index to the descriptor built with this object. Entries 16 and 20
     * to 28 are nullable strings, and 18 and 19 are booleans, matching both methods.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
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
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            String.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable
        )
    }

}
