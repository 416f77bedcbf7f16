/*
 * A MainEffectState case wrapping a ProfileInfoResult response.
 */
package app.flow

import app.parcel.ProfileInfoResult

data class SuccessGetProfileInfo(
    val response: ProfileInfoResult
) : MainEffectState()
