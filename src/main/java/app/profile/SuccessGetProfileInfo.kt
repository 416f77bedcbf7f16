package app.profile

import app.parcel.ProfileInfoResult

/**
 * Wraps the fetched profile. The account page keeps it; the store page branches on its isBazar
 * field to pick the next screen.
 */
data class SuccessGetProfileInfo(
    var response: ProfileInfoResult
) : ProfileEffect()
