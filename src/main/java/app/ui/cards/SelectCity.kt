/*
 * Event that picks a city, which clears the region and reinitializes.
 */
package app.ui.cards

import app.sheet.SuggestObject

data class SelectCity(
    val city: SuggestObject
) : OrderEffect()
