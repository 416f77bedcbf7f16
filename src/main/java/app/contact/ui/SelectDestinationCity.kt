/*
 * Event wrapping a SuggestObject city as a DestinationEvent.
 */
package app.contact.ui

import app.sheet.SuggestObject

data class SelectDestinationCity(val city: SuggestObject) : DestinationEvent()
