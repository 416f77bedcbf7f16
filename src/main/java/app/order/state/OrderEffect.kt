package app.order.state

import app.order3.FinalOrderListResult
import app.order3.GetListParcelResult
import app.order3.GetReceivedContractPaymentLinkResult
import app.order3.OngoingOrderListResult
import contract.UiEffect

/** The order list's effects, which OrderEffectHandler applies. */
sealed class OrderEffect : UiEffect

/** A first page is loading. */
object OrderEffectLoading : OrderEffect()

/** A later page is loading, or a call answered with nothing to show. */
object OrderEffectSuccess : OrderEffect()

/** A page of finished orders, added after the rows loaded. */
data class AppendOrders(val data: FinalOrderListResult) : OrderEffect()

/** A page of orders under way. */
data class ReplaceOrders(val data: OngoingOrderListResult) : OrderEffect()

/** A page of parcels. */
data class AppendParcels(val data: GetListParcelResult) : OrderEffect()

/** A cancellation was asked for: the list refreshes (isRefreshing) with its id. */
data class CancelRequest(val id: Int) : OrderEffect()

/** The order was cancelled. */
object ShowToastOk : OrderEffect()

/** The payment link came: it opens. */
data class OpenCreditPage(val data: GetReceivedContractPaymentLinkResult) : OrderEffect()

/** A row of the order list: an order (OrderListResult) or a parcel (ParcelListResult), as the results hold them. */
typealias OrderListItem = Any
