/*
 * Lists every user action the order list reacts to: tab loads, paging, filtering, cancellation and
 * the payment link each arrive as one case. Cancel and SubmitCancel come as a pair, since
 * SubmitCancel carries only the reason and the order must already have been chosen by a Cancel.
 */
package app.order.state

import app.order.filter.FilterOrderListData
import app.order3.OrderListResult
import contract.UiEvent

/** The order list's events (OrdersViewModel.handleEvent). */
sealed class OrderEvent : UiEvent {
    /** The current tab's orders under way. */
    object LoadCurrentOrders : OrderEvent()
    /** The past tab's finished orders. */
    object LoadPastOrders : OrderEvent()
    /** The parcels the account sent. */
    object LoadSentParcels : OrderEvent()
    /** The parcels sent to the account. */
    object LoadReceivedParcels : OrderEvent()
    /** The selected tab's next page. */
    object LoadNextPage : OrderEvent()
    /** The filter form came back empty. */
    object ClearFilter : OrderEvent()
    /**
     * The tab picked, by its position in the tab row.
     */
    data class SelectTab(val index: Int) : OrderEvent()
    /**
     * A filled filter form; an empty one arrives as ClearFilter instead.
     */
    data class ApplyFilter(val filter: FilterOrderListData) : OrderEvent()
    /** The cancellation of an order starts: its reasons are asked for. */
    data class Cancel(val item: OrderListResult) : OrderEvent()
    /** The order chosen by Cancel is cancelled for the reason picked. */
    data class SubmitCancel(val reason: String) : OrderEvent()
    /** The payment link of a received contract, by its track number. */
    data class OrderAction(val trackNumber: String) : OrderEvent()
}
