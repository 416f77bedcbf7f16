package app.contact2

import contact2.InsertContactResult

/**
 * Effect sent after saving a contact; its contact's displayName fills the confirmation message.
 */
data class SuccessAddContact(val response: InsertContactResult) : MapEvent()
