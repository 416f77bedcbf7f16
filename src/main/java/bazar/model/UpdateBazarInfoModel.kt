/*
 * Holds the region identifier and the address fields used to update bazar information.
 */
package bazar.model

data class UpdateBazarInfoModel(
    val bazarRegionId: String,
    val bazarAddress: String,
    val bazarAddressNo: String,
)
