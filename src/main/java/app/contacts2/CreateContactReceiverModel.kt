/*
 * Pairs a contact receiver with the display name shown for it.
 */
package app.contacts2

import parcel.ContactReceiver

data class CreateContactReceiverModel(
    val receiver: ContactReceiver,
    val displayName: String
)
