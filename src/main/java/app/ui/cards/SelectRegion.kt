/*
 * Event that sets the selected region and leaves the city unchanged.
 */
package app.ui.cards

import app.sheet.SuggestObject

data class SelectRegion(
    val region: SuggestObject
) : OrderEffect()
