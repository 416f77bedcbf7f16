/*
 * Serializable body pairing source and destination city ids with a string parcel value and a list
 * of parcels.
 */
package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ir.bravifen.melmevik.data.model.costEstimate.request.CostEstimateRequest")
data class CostEstimateRequest(
    @SerialName("sourceCityId")
    val sourceCityId: Int,
    @SerialName("destinationCityId")
    val destinationCityId: Int,
    @SerialName("parcelValue")
    val parcelValue: String,
    @SerialName("parcelList")
    val parcelList: List<ParlcelListCostEstimateRequest>
)
