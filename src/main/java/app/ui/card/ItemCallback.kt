/*
 * Runs the click action for an order row or a banner, chosen by action2. Codes 0 and 2 open
 * OrderScreen for the order's number. Code 1 copies that number to the clipboard through the
 * session's settings. Any other code forwards to the BannerResult's onClick. action must be the
 * type that its code expects, or the cast throws.
 */
package app.ui.card

import app.home.response.BannerResult
import app.home.response.onClick
import app.estimate.ui.ServiceListScreen
import app.order.OrderScreen
import app.order3.OrderListResult
import app.session.SessionHolder as FragmentRouter

class ItemCallback(val action2: Int, val action: Any) : () -> Unit {

    override fun invoke() {
        when (action2) {
            0 -> {
                // Throws on a null orderNumber; ItemListContent builds code 0 only after checking
                // that the number is not null.
                val number = (action as OrderListResult).orderNumber!!
                ServiceListScreen.show(OrderScreen(number, false), false, 3)
            }

            1 -> {
                val controller = FragmentRouter.settings
                // Does nothing when no settings object is held; a null order number is copied as
                // an empty string.
                if (controller != null) {
                    controller.copyToClipboard((action as OrderListResult).orderNumber.orEmpty())
                }
            }

            2 -> {
                val number = (action as OrderListResult).orderNumber!!
                ServiceListScreen.show(OrderScreen(number, false), false, 3)
            }

            else -> {
                (action as BannerResult).onClick()
            }
        }
    }

}
