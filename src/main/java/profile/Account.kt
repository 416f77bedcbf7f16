/*
 * Holds one user's profile as decoded by kotlinx.serialization, with every value kept as a String,
 * including counts, coordinates and flags such as isBlock. Only balance, cellNumber, id, isBlock
 * and isMarketer have no default and must be present; any other missing key decodes as null.
 */
package profile

import kotlinx.serialization.Serializable

/**
 * As a data class, its equals, copy and componentN functions use only the constructor properties.
 * Since fullName is set when an instance is built, a copy with a new name or lastName gets a new
 * fullName.
 */
@Serializable
data class Account(

    val address: String? = null,
    val balance: String,
    val birthday: String? = null,
    val blockDescription: String? = null,
    val cellNumber: String,
    val certificate: String? = null,
    val economicCode: String? = null,
    val email: String? = null,
    val id: String,
    val isBlock: String,
    val isMarketer: String,
    val isReal: String? = null,
    val job: String? = null,
    val lastName: String? = null,
    val name: String? = null,
    val lat: String? = null,
    val lon: String? = null,
    val nationalId: String? = null,
    val orderCount: String? = null,
    val orderNumber: String? = null,
    val orgName: String? = null,
    val password: String? = null,
    val sex: String? = null,
    val telNumber: String? = null,
    val bankCardNumber: String? = null,
    val isBazar: String? = null,
    val bazarRegionName: String? = null,
    val bazarAddress: String? = null,
    val bazarAddressNo: String? = null,
    val bazarRegionId: String? = null,
    val bazarCityId: String? = null,
    val referralCode: String? = null
) {
    // First name and last name joined by a space; serialized but not part of equals/hashCode
    val fullName: String = "$name $lastName"
}
