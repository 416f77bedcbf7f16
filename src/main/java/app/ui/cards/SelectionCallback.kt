package app.ui.cards

import app.complaint.SupportScreen
import app.sheet.SuggestObject

class SelectionCallback(
    private val onEvent: SupportScreen,
    private val branch: Int,
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        // Any value other than a SuggestObject throws ClassCastException.
        val suggestion = value as SuggestObject
        // Branch 0 picks a city, any other branch picks a region.
        when (branch) {
            0 -> onEvent.eventHandler(SelectCity(suggestion))
            else -> onEvent.eventHandler(SelectRegion(suggestion))
        }
        // Returns Unit only to satisfy the (Any?) -> Any signature.
        return Unit
    }
}
