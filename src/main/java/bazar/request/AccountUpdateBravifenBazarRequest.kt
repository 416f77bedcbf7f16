/*
 * Serializable holder of region id, address and address number strings, nested as the account in
 * UpdateBazarInfoRequest.
 */
package bazar.request

import kotlinx.serialization.Serializable

@Serializable
data class AccountUpdateBravifenBazarRequest(
    val bazarRegionId: String,
    val bazarAddress: String,
    val bazarAddressNo: String
)
