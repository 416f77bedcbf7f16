/*
 * UI event carrying the new parcel type selection for the editor.
 */
package app.parcel2

import app.parcel2.state.ParcelStateManager

data class ChangeTypePackage(
    val type: ParcelStateManager
) : UiEvent()
