/*
 * Holds the orders screen's paging, tab and filter state and turns each OrderEvent into a list
 * reload or a cancel or payment request. Every reset path (tab change, filter apply or clear,
 * refresh) empties the lists in place, sets the page back to 1 and calls loadSelectedTab(), which
 * maps currentStep to one of the four load events. Loads run inside execute and hand each emitted
 * result to handleResult, passing the event along for the two order tabs and the payment action.
 * Cancellation takes two events in order: Cancel stores the target order and fetches reasons, then
 * SubmitCancel sends the stored id with the chosen reason.
 */
package app.order.state

import app.session.SessionHolder
import androidx.compose.runtime.mutableStateOf
import app.cancelorder.CancelOrderModel
import app.http.request.ApiRequest
import app.order.filter.FilterOrderListData
import order.request2.GetListParcelModel
import app.model.serializers.OrderListResponse
import app.order3.OrderListResult
import app.pipeline.AccountLookup
import app.pipeline.AvatarLoader
import app.pipeline.ContactLoader
import app.pipeline.InvoiceLoader
import app.pipeline.LanguageSource
import app.pipeline.ProductLookup
import app.pipeline.ReceiptLoader
import ui.components.StateStore
import contract.UiEvent
import contract.ScreenState as UiState
import app.pipeline.invoke
import ui.components.dispatch
import ui.components.execute
import ui.components.state
import app.usecase.NoParams
import kotlinx.coroutines.flow.collectLatest

/**
 * ViewModel for the orders screen.
 *
 * Tabs 0 and 1 list orders, tabs 2 and 3 list parcels; every load uses
 * the current [filter] and page [requestId].
 */
class OrdersViewModel(
    val ongoingOrdersLoader: InvoiceLoader,
    val finalOrdersLoader: ProductLookup,
    val receivedParcelsLoader: LanguageSource,
    val sentParcelsLoader: ReceiptLoader,
    val cancelReasonsLoader: AccountLookup,
    val cancelOrderLoader: ContactLoader,
    val paymentLinkLoader: AvatarLoader,
) : StateStore() {
    var lastRequest: OrderListResponse? = null
    /** Index of the selected tab. */
    var currentStep = 0
    /** True for the sent and received tabs, whose items are parcels. */
    var multiSelect = false
    /** Order whose cancellation is in progress. */
    var selectedItem: OrderListResult? = null
    /** User-applied filter parameters. */
    var filter = FilterOrderListData(
        destinationCityId = "",
        originCityId = "",
        orderNumber = "",
        registerDate = "",
        senderName = "",
        receiverName = "",
        fromDate = "",
        toDate = "",
    )
    /** Mirrors whether [filter] has a value set; tints the filter icon. */
    val isLoading = mutableStateOf(false)
    val errorText = mutableStateOf<String?>(null)
    /** Page number sent with the next list request (1-based). */
    var requestId = 1
    val isRefreshing = mutableStateOf(false)

    /**
     * An empty list clears the filter; otherwise the first element must be a FilterOrderListData,
     * and any further elements are ignored.
     */
    override fun onUpdatedData(updatedData: List<*>) {
        if (updatedData.isEmpty()) {
            dispatch(OrderEvent.ClearFilter)
            return
        }
        val filterData = updatedData[0] as FilterOrderListData
        dispatch(OrderEvent.ApplyFilter(filterData))
    }

    override fun onEvent(event: UiEvent) {
        // Only OrderEvent instances are accepted; any other UiEvent fails the cast.
        handleEvent(event as OrderEvent)
    }

    /**
     * Pull-to-refresh reloads the selected tab from page 1.
     */
    fun onRefresh() {
        (state.value as OrderScreenState).orders?.clear()
        (state.value as OrderScreenState).parcels?.clear()
        // Unlike tab selection, refresh keeps the current filter and only rewinds the page before
        // reloading.
        requestId = 1
        loadSelectedTab()
    }

    override fun createInitialState(): UiState {
        return OrderScreenState(null, true, null, null, null)
    }

    /** Loads the list that belongs to the selected tab. */
    fun loadSelectedTab() {
        // Tab 2 loads sent parcels and tab 3 loads received parcels; a currentStep outside 0..3
        // loads nothing.
        when (currentStep) {
            0 -> handleEvent(OrderEvent.LoadCurrentOrders)
            1 -> handleEvent(OrderEvent.LoadPastOrders)
            2 -> handleEvent(OrderEvent.LoadSentParcels)
            3 -> handleEvent(OrderEvent.LoadReceivedParcels)
        }
    }

    fun handleEvent(event: OrderEvent) {
        when (event) {
            OrderEvent.LoadPastOrders -> {
                execute {
                    // Every list request carries the filter as built by toRequest(), the page as a
                    // string and the session's access token; for example, requestId 3 sends pn
                    // "3".
                    val request = GetListParcelModel(
                        filter = filter.toRequest(),
                        pn = requestId.toString(),
                        token = SessionHolder.accessToken,
                    )
                    // collectLatest cancels the handling of an earlier emission when a newer one
                    // arrives; the order tabs also pass the triggering event to handleResult,
                    // while the parcel loads below do not.
                    finalOrdersLoader(request).collectLatest { result -> handleResult(result, event) }
                }
            }
            OrderEvent.LoadCurrentOrders -> {
                execute {
                    val request = GetListParcelModel(
                        filter = filter.toRequest(),
                        pn = requestId.toString(),
                        token = SessionHolder.accessToken,
                    )
                    ongoingOrdersLoader(request).collectLatest { result -> handleResult(result, event) }
                }
            }
            OrderEvent.LoadNextPage -> {
                // Incremented before loadSelectedTab so the reload asks for the following page;
                // the lists are not cleared here, unlike in the reset events.
                requestId++
                loadSelectedTab()
            }
            OrderEvent.LoadReceivedParcels -> {
                execute {
                    val request = GetListParcelModel(
                        filter = filter.toRequest(),
                        pn = requestId.toString(),
                        token = SessionHolder.accessToken,
                    )
                    receivedParcelsLoader(request).collectLatest { result -> handleResult(result) }
                }
            }
            OrderEvent.LoadSentParcels -> {
                execute {
                    val request = GetListParcelModel(
                        filter = filter.toRequest(),
                        pn = requestId.toString(),
                        token = SessionHolder.accessToken,
                    )
                    sentParcelsLoader(request).collectLatest { result -> handleResult(result) }
                }
            }
            // Fields are reset in place, so every holder of this filter object sees the cleared
            // values; the list starts again from page 1, as on tab selection and filter application.
            OrderEvent.ClearFilter -> {
                requestId = 1
                filter.destinationCityId = ""
                filter.originCityId = ""
                filter.orderNumber = ""
                filter.registerDate = ""
                filter.senderName = ""
                filter.receiverName = ""
                filter.fromDate = ""
                filter.toDate = ""
                (state.value as OrderScreenState).orders?.clear()
                (state.value as OrderScreenState).parcels?.clear()
                // Recomputed from the cleared filter so the header tint follows it.
                isLoading.value = filter.hasAnyValue()
                loadSelectedTab()
            }
            is OrderEvent.SelectTab -> {
                // Clears the same eight fields in place as ClearFilter, before currentStep
                // changes.
                filter.destinationCityId = ""
                filter.originCityId = ""
                filter.orderNumber = ""
                filter.registerDate = ""
                filter.senderName = ""
                filter.receiverName = ""
                filter.fromDate = ""
                filter.toDate = ""
                (state.value as OrderScreenState).orders?.clear()
                (state.value as OrderScreenState).parcels?.clear()
                requestId = 1
                val index = event.index
                // currentStep and multiSelect must be set before loadSelectedTab, which picks the
                // load from currentStep; for example, index 3 sets multiSelect to true and loads
                // received parcels.
                currentStep = index
                multiSelect = index == 2 || index == 3
                isLoading.value = filter.hasAnyValue()
                loadSelectedTab()
            }
            is OrderEvent.ApplyFilter -> {
                // Replaces the filter object rather than copying its fields, so later in-place
                // resets by ClearFilter or SelectTab modify the instance that came with this
                // event.
                filter = event.filter
                (state.value as OrderScreenState).orders?.clear()
                (state.value as OrderScreenState).parcels?.clear()
                requestId = 1
                isLoading.value = filter.hasAnyValue()
                loadSelectedTab()
            }
            is OrderEvent.Cancel -> {
                // Stored before fetching reasons so a later SubmitCancel knows which order to
                // cancel; it is not cleared afterwards.
                selectedItem = event.item
                execute {
                    cancelReasonsLoader(NoParams).collectLatest { result -> handleResult(result) }
                }
            }
            is OrderEvent.SubmitCancel -> {
                // Without a prior Cancel, the id falls back to an empty string.
                val orderId = selectedItem?.id ?: ""
                val request = CancelOrderModel(orderId, event.reason)
                execute {
                    cancelOrderLoader(request).collectLatest { result -> handleResult(result) }
                }
            }
            is OrderEvent.OrderAction -> {
                execute {
                    // The whole event is the request input and is also passed to handleResult.
                    paymentLinkLoader(event).collectLatest { result -> handleResult(result, event) }
                }
            }
        }
    }
}
