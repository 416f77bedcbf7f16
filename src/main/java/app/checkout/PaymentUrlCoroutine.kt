/*
 * Starts one payment request for the checkout view model, chosen by kind: 0 asks for a payment URL
 * for the entered credit amount, and any other value fetches tariff payment type values. Both
 * branches build an ApiRequest from an endpoint, the data source client, a request body, and the
 * AppConfig language and token. They wrap it in an ApiCallWrapper and turn it into a flow.
 * collectResource feeds that flow to a PaymentStateCollector tagged 0 or 1.
 */
package app.checkout

import config.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import app.http.request.ApiRequest
import app.http.request.Endpoints
import app.payment.request.SelriMexRequest
import remote.ApiCallWrapper
import remote.PaymentDataSource
import remote.TariffDataSource
import request.TariffPaymentTypeValuesRequest
import results.errorFlow
import util.collectResource
import app.validation.input.SelriMex
import validator.isValid
import validator.validate

public class PaymentUrlCoroutine(val viewModel: CheckoutViewModel, val kind: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val repository = viewModel.paymentRepository
                // The cast throws if the credit amount holds null or something other than a
                // SelriMex.
                val amount = (viewModel.creditAmount.value as SelriMex).amount
                // The amount is appended as text, so an amount of 5000 makes the success address
                // end in amount=5000.
                val successUrl = "sampleapp://payment.example?status=success&type=2&amount=" + amount
                // an invalid amount yields its validation message instead of a network call
                val result = if (!isValid(SelriMex(amount))) {
                    // The validation value is forced non-null and cast to String, so an invalid
                    // amount without a message throws here.
                    val raw = validate(SelriMex(amount)).value
                    errorFlow(raw!! as String)
                } else {
                    val dataSource = repository.dataSource
                    val config = AppConfig
                    val request = SelriMexRequest(amount, "sampleapp://payment.example?status=error", successUrl, config.language)
                    val token = config.token
                    val source = dataSource as PaymentDataSource
                    val urlKey = Endpoints.selriMexUrl
                    val apiRequest = ApiRequest(urlKey, source.client, request, token, 52)
                    val wrapper = ApiCallWrapper(apiRequest, null, 20)
                    flow(wrapper)
                }
                // The error flow and the network flow go to the same collector, so an invalid
                // amount is reported like any other result of this step.
                collectResource(result, PaymentStateCollector(viewModel, null, 0))
            }
            else -> {
                val repository = viewModel.tariffRepository
                val config = AppConfig
                val request = TariffPaymentTypeValuesRequest(config.language)
                val token = config.token
                // Unlike the first branch, the cast to TariffDataSource is done inline and throws
                // if another source type is stored.
                val source = repository.dataSource as TariffDataSource
                val urlKey = Endpoints.tariffPaymentTypesUrl
                val apiRequest = ApiRequest(urlKey, source.client, request, token, 52)
                val wrapper = ApiCallWrapper(apiRequest, null, 8)
                collectResource(flow(wrapper), PaymentStateCollector(viewModel, null, 1))
            }
        }
    }
}
