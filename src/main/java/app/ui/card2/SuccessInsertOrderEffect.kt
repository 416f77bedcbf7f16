package app.ui.card2

import app.order2.InsertOrderResult

/**
 * Carries the order result that the handler stores, shows and tracks.
 */
data class SuccessInsertOrderEffect(val response: InsertOrderResult) : ViewEffect() {
    override fun toString() = "SuccessInsertOrder(response=$response)"
}
