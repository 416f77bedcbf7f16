/*
 * Destination event that wraps a single ContactResult as its only property.
 */
package app.contact.ui

import contact2.ContactResult

data class SelectReceiver(val input: ContactResult) : DestinationEvent()
