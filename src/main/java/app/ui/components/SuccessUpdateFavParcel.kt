package app.ui.components

import app.parcel.UpdateFavParcelResult

/**
 * UI effect whose only payload is an UpdateFavParcelResult.
 */
data class SuccessUpdateFavParcel(val response: UpdateFavParcelResult) : UiEffect()
