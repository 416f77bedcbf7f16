/*
 * Holds one ContactInsertRequest as the data for a contact insert.
 */
package app.contact.insert

import app.contact.serialization.ContactInsertRequest

data class InsertContactData(
    val contact: ContactInsertRequest
)
