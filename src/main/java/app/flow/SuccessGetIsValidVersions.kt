/*
 * A MainEffectState case wrapping an IsValidVersionResult response.
 */
package app.flow

import app.auth.IsValidVersionResult

data class SuccessGetIsValidVersions(
    val response: IsValidVersionResult
) : MainEffectState()
