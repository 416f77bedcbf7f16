/*
 * Effect that carries the failure message shown for a failed inquiry.
 */
package app.actions2

data class UnSuccessGetInquery(
    val response: String
) : BaseDialogHandler()
