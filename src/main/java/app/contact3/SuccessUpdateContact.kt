/*
 * Effect carrying the updated contact, whose displayName is shown in the success dialog.
 */
package app.contact3

import contact2.ContactResult

data class SuccessUpdateContact(
    val response: ContactResult
) : Effect()
