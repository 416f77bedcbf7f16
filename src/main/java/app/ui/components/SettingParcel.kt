/*
 * ChangeType event carrying the AlmeLinModel that AlmeLinViewModel loads into its form.
 */
package app.ui.components

import app.favourite.AlmeLinModel

data class SettingParcel(val parcel: AlmeLinModel) : ChangeType()
