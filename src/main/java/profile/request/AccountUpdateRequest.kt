/*
 * Carries the fields of an account update as strings; the first five are required, and the other
 * nine default to null and may be left out.
 */
package profile.request

import kotlinx.serialization.Serializable

@Serializable
data class AccountUpdateRequest(
    val address : String,
    val birthday : String,
    val email: String,
    val isReal : String,
    val cellNumber : String,

    val job : String? = null,
    val lastName : String? = null,
    val name : String? = null,
    val sex : String? = null,

    val nationalId: String? = null,
    val economicCode: String?= null,
    val certificate : String? = null,
    val telNumber : String? = null,
    val orgName : String? = null
)
