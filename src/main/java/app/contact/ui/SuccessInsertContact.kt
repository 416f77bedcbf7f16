/*
 * Effect carrying an InsertContactResult response as a DestinationEffect.
 */
package app.contact.ui

import contact2.InsertContactResult

data class SuccessInsertContact(val response: InsertContactResult) : DestinationEffect()
