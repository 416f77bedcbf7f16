/*
 * Holds a single bank URL string.
 */
package app.returncash.model

data class SelriMexResult(
    val bankUrl: String
)
