/*
 * Side effect whose only payload is an InsertContactResult.
 */
package app.contact4

import contact2.InsertContactResult

data class SuccessInsertContact(val response: InsertContactResult) : SideEffect()
