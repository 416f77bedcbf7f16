/*
 * Effect carrying an InsertContactResult from the contact2 package as its response.
 */
package app.mapping

import contact2.InsertContactResult

data class SuccessInsertContact(
    val response: InsertContactResult
) : Effect()
