/*
 * Effect carrying an InsertRalvoNiaResult as its single response field.
 */
package app.mapping

import app.favourite2.InsertRalvoNiaResult

data class SuccessInsertFavParcel(
    val response: InsertRalvoNiaResult
) : Effect()
