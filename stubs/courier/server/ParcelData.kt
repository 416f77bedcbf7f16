// Stand-in for the courier's servers (see CourierServer.kt): the parcel screen's data (the packing
// types, the weight and value limits, the parcels each account saved as favourites).
package courier.server

import kotlinx.serialization.json.JsonObject
import java.util.concurrent.ConcurrentHashMap

/** A packing type a parcel may be packed in (PackageTypeResponseItem); cost in toman. */
data class StandInPackageType(
    val id: String, val caption: String, val jetId: String, val packageCost: String, val size: String,
    val packageSupport: String, val envelopSupport: String,
)

class ParcelData {
    val packageTypes: MutableList<StandInPackageType> = java.util.Collections.synchronizedList(
        mutableListOf(
            StandInPackageType("1", "\u06a9\u0627\u0631\u062a\u0646 \u06a9\u0648\u0686\u06a9", "J-1", "15000", "20x15x10", "1", "0"),
            StandInPackageType("2", "\u06a9\u0627\u0631\u062a\u0646 \u0628\u0632\u0631\u06af", "J-2", "30000", "40x30x20", "1", "0"),
            StandInPackageType("3", "\u067e\u0627\u06a9\u062a \u062d\u0628\u0627\u0628\u062f\u0627\u0631", "J-3", "5000", "A4", "0", "1"),
        )
    )

    /** Weight (kg) and declared value (toman) limits, by PackageValidationResponse's field names. */
    val limits = ConcurrentHashMap(
        mapOf(
            "envelopMaxValue" to "50000000", "envelopMaxWeight" to "2", "envelopMinValue" to "10000", "envelopMinWeight" to "0.1",
            "packageMaxHeight" to "100", "packageMaxLength" to "100", "packageMaxValue" to "500000000", "packageMaxWeight" to "30",
            "packageMaxWidth" to "100", "packageMinHeight" to "1", "packageMinLength" to "1", "packageMinValue" to "10000",
            "packageMinWeight" to "0.1", "packageMinWidth" to "1",
        )
    )

    /** The packing type a parcel as sent was packed in (by its packageJetId), if any. */
    fun packingOf(parcel: JsonObject): StandInPackageType? = packageTypes.firstOrNull { it.jetId == parcel.text("packageJetId") }

    /** Account to the favourite parcels it saved (AlmeLin: displayName, id, parcels), in order. */
    val saved = ConcurrentHashMap<String, MutableList<JsonObject>>()
}
