/*
 * A MainEffectState case wrapping a GetBannersResult response.
 */
package app.flow

import app.home.response.GetBannersResult

data class SuccessGetActiveBanners(
    val response: GetBannersResult
) : MainEffectState()
