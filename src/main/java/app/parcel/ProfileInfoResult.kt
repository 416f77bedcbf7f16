/*
 * Carries a user profile reply in which every value, including balance, coordinates, ids and
 * flags, is kept as a string. Only balance, cellNumber, id, isBlock and isMarketer are non-null.
 */
package app.parcel

/**
 * Flag fields such as isBlock, isMarketer and isBazar are typed as strings, not booleans.
 */
data class ProfileInfoResult(
    val address: String?,
    val balance: String,
    val birthday: String?,
    val blockDescription: String?,
    val cellNumber: String,
    val certificate: String?,
    val economicCode: String?,
    val email: String?,
    val id: String,
    val isBlock: String,
    val isMarketer: String,
    val isReal: String?,
    val job: String?,
    val lastName: String?,
    val name: String?,
    val lat: String?,
    val lon: String?,
    val nationalId: String?,
    val orderCount: String?,
    val orderNumber: String?,
    val orgName: String?,
    val password: String?,
    val sex: String?,
    val telNumber: String?,
    val bankCardNumber: String?,
    val isBazar: String?,
    val bazarRegionName: String?,
    val bazarAddress: String?,
    val bazarAddressNo: String?,
    val bazarRegionId: String?,
    val bazarCityId: String?,
    val referralCode: String?
)
