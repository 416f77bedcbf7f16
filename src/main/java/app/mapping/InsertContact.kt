/*
 * Event carrying a contact name and whether that contact is the sender.
 */
package app.mapping

data class InsertContact(
    val isSender: Boolean,
    val nameContact: String
) : Event()
