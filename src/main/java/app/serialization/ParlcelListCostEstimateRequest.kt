/*
 * Serializable entry for one parcel, with integer dimensions and packaging ids and weight alone as
 * a string.
 */
package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ir.bravifen.melmevik.data.model.costEstimate.request.ParlcelListCostEstimateRequest")
data class ParlcelListCostEstimateRequest(
    @SerialName("height")
    val height: Int,
    @SerialName("length")
    val length: Int,
    @SerialName("packagingGroupId")
    val packagingGroupId: Int,
    @SerialName("packagingTypeId")
    val packagingTypeId: Int,
    @SerialName("weight")
    val weight: String,
    @SerialName("width")
    val width: Int
)
