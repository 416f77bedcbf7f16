package app.mapping

import app.returncash.model.SelriMexResult

/**
 * Effect emitted after credit was raised, carrying the SelriMexResult.
 */
data class SuccessSelriMex(
    val response: SelriMexResult
): Effect()
