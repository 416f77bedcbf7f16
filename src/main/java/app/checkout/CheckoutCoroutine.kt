/*
 * Runs one checkout network step as a suspend function of a coroutine scope, chosen by kind: 0
 * fetches available pickups, 1 fetches order info, 2 inserts the order, and any other value
 * calculates a discount amount. Each request step reads its repository and inputs from the view
 * model. It builds an ApiRequest from an endpoint, the data source's client, a request body, and
 * the AppConfig language and token, then turns the wrapped request into a flow. The insert step
 * gets its flow straight from the repository instead. Every flow ends in a StateFlowCollector
 * built with an index that differs per step.
 */
package app.checkout

import builder.buildInsertOrderModel
import config.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import app.http.request.ApiRequest
import app.http.request.Endpoints
import remote.OrderDataSource
import remote.RequestWrapper
import remote.ResponseWrapper
import remote.ShipmentDataSource
import order.request.CalculateDiscountAmountRequest
import order.request.GetAvailablePickupRequest
import order.request.GetOrderInfoRequest
import order.request.OrderGetInfoRequest
import util.collectResource

/**
 * Implementing suspend (CoroutineScope) -> Unit lets an instance be passed wherever such a block
 * is expected; the scope argument is never read.
 */
public class CheckoutCoroutine(val viewModel: CheckoutViewModel, val event: ViewEffect, val kind: Int) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only 0, 1 and 2 have their own branch, so kind 3, 7 or -1 all run the discount request.
        when (kind) {
            0 -> {
                val pickupRepository = viewModel.pickupRepository
                val source = pickupRepository.dataSource
                val config = AppConfig
                val request = GetAvailablePickupRequest(config.language)
                val token = config.token
                // The cast throws ClassCastException if the pickup repository holds any other data
                // source type.
                val shipment = source as ShipmentDataSource
                val url = Endpoints.availablePickupUrl
                val client = shipment.client
                val apiRequest = ApiRequest(url, client, request, token, 52)
                val wrapper = RequestWrapper(apiRequest, null, 4)
                // The flow is cold, so nothing is sent until collectLatest starts collecting it.
                val result = flow(wrapper)
                // collectLatest cancels the handling of an earlier value when a newer one arrives,
                // so a slow reaction to a loading value cannot hold back the result.
                result.collectLatest(StateFlowCollector(viewModel, event, null, 0))
            }
            1 -> {
                val repository = viewModel.orderRepository
                val order = viewModel.order
                // A null order id becomes an empty string, so the request is still sent rather
                // than failing here.
                val orderId = order.id ?: ""
                val source = repository.dataSource
                val config = AppConfig
                val request = GetOrderInfoRequest(config.language, OrderGetInfoRequest(orderId))
                val token = config.token
                val orderSource = source as OrderDataSource
                val url = Endpoints.orderInfoUrl
                val client = orderSource.client
                val apiRequest = ApiRequest(url, client, request, token, 52)
                val wrapper = ResponseWrapper(apiRequest, null, 12)
                val result = flow(wrapper)
                result.collectLatest(StateFlowCollector(viewModel, event, null, 1))
            }
            2 -> {
                val handle = viewModel.insertOrderRepository
                // The insert model is built from the view model state at the moment this line
                // runs, not when the flow is collected.
                val model = buildInsertOrderModel(viewModel)
                val result = handle.insertOrder(model)
                result.collectLatest(StateFlowCollector(viewModel, event, null, 2))
            }
            else -> {
                val args = viewModel.orderArgs
                val loader = viewModel.discountRepository
                // The !! throws NullPointerException when no pickup id is selected, while
                // pickupOptionId is passed on even if absent.
                val pickupId = args.selectedPickup.pickupId!!
                val pickupOptionId = args.selectedPickup.pickupOptionId
                // The cast fails when the discount code holds null or a non-String value.
                val discountCode = viewModel.discountCode.value as String
                val source = loader.dataSource
                val config = AppConfig
                val request = CalculateDiscountAmountRequest(discountCode, pickupId, pickupOptionId, config.language)
                val token = config.token
                val orderSource = source as OrderDataSource
                val url = Endpoints.discountAmountUrl
                val client = orderSource.client
                val apiRequest = ApiRequest(url, client, request, token, 52)
                val wrapper = ResponseWrapper(apiRequest, null, 10)
                val result = flow(wrapper)
                // This step is collected through collectResource rather than collectLatest.
                collectResource(result, StateFlowCollector(viewModel, event, null, 4))
            }
        }
    }
}
