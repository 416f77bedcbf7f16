/*
 * Declares the order inquiry response as a serializable data class of twenty-one fields: nineteen
 * strings plus a list of options and a list of parcels. Its companion holds the per-element
 * serializer array that OrderInquiryResponseItemSerializer reads when decoding, when describing
 * its children and when encoding. The position of each constructor parameter must match that
 * serializer's element index.
 */
package insertorder.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class OrderInquiryResponseItem constructor(
    val canceled: String,
    val countryId: String,
    val destinationCity: String,
    val destinationCityDescription: String,
    val finalAmount: String,
    val hasCod: String,
    val id: String,
    val isFavourite: String,
    val isLockerOrder: String,
    val options: List<OptionResponse>,
    val originCity: String,
    val originCityDescription: String,
    val paidAmount: String,
    val parcels: List<ParcelResponse>,
    val registerCellNumber: String,
    val registerDate: String,
    val registerLastName: String,
    val registerName: String,
    val registerTime: String,
    val state: String,
    val pickupOptions: String?
) {
    /**
     * Only index 9 (options) and index 13 (parcels) hold serializers; the other 19 of the 21 slots
     * are null. OrderInquiryResponseItemSerializer force-unwraps slots 9 and 13 and casts them to
     * list serializers, so adding or reordering a field means moving these two entries to the new
     * positions. Parcels use ParcelResponseSerializer, while options use
     * OptionResponse.serializer().
     */
    companion object {
        // serializers of the list elements, indexed like the descriptor
        val serializers: Array<KSerializer<*>?> = arrayOf(
            null, null, null, null, null, null, null, null, null,
            ListSerializer(OptionResponse.serializer()),
            null, null, null,
            ListSerializer(ParcelResponseSerializer),
            null, null, null, null, null, null, null
        )
    }
}
