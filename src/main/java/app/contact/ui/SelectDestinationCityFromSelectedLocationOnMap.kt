/*
 * Event wrapping a SuggestObject city, told apart from SelectDestinationCity by type.
 */
package app.contact.ui

import app.sheet.SuggestObject

data class SelectDestinationCityFromSelectedLocationOnMap constructor(val city: SuggestObject) : DestinationEvent()
