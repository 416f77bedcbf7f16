/*
 * Holds a contact name and whether it is the sender.
 */
package app.checkout

internal data class InsertContact(
    val isSender: Boolean,
    val nameContact : String
) : FlowSourceBase()
