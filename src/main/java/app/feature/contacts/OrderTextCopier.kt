package app.feature.contacts

import app.order3.OrderListResult
import app.session.SessionHolder

/**
 * Click handler for a copy action: kind 0 copies the order number and any other kind copies the
 * track number. Nothing is copied when the map controller (SessionHolder.settings) is null.
 */
internal class OrderTextCopier(
    private val order: OrderListResult,
    private val kind: Int
) : (String) -> Unit {
    override fun invoke(ignored: String) {
        when (kind) {
            0 -> SessionHolder.settings?.copyToClipboard(order.orderNumber ?: "")
            else -> SessionHolder.settings?.copyToClipboard(order.trackNumber ?: "")
        }
    }
}
