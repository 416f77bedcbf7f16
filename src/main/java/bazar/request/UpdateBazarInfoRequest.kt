/*
 * Serializable request pairing a token with the account region and address fields to update.
 */
package bazar.request

import kotlinx.serialization.Serializable

@Serializable
data class UpdateBazarInfoRequest(
    val token: String,
    val account: AccountUpdateBravifenBazarRequest
)
