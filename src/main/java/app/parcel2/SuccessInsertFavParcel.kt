/*
 * Effect delivering the result of saving a favourite parcel.
 */
package app.parcel2

import app.favourite2.InsertRalvoNiaResult

data class SuccessInsertFavParcel(
    val response: InsertRalvoNiaResult
) : UiEffect()
