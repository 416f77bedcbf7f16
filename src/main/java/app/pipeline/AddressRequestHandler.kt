/*
 * Sends an order confirmation and returns the response as a ResultHandle. It maps a
 * ConfirmOrderModel into a ConfirmOrderRequest and posts it to CONFIRM_ORDER through buildRequest,
 * with the data source's token and the session's authorization header. No input is validated
 * first.
 */
package app.pipeline

import app.session.SessionHolder
import app.ui.helpers.ComposeUtils
import app.order.model.ConfirmOrderModel
import order.request.ConfirmOrderRequest
import order.request.OptionConfirmOrderRequest
import order.request.PickupOption
import app.datasource.ShipmentDataSource
import app.network.ApiUrls
import app.network.buildRequest
import app.repository.ResponseWrapper
import app.result.ResultHandle
import app.session.Session

class AddressRequestHandler(val dataSource: ShipmentDataSource) : ComposeUtils(0) {

    fun execute(model: ConfirmOrderModel): ResultHandle {
        // optionConfirmOrderRequest stays null when the model has no optionId. pickupOptionId must
        // be set, or the !! throws before any request is built.
        val request = ConfirmOrderRequest(
            optionConfirmOrderRequest = if (model.optionId == null) null else OptionConfirmOrderRequest(model.optionId),
            pickupOption = PickupOption(model.pickupOptionId!!),
            payType = model.payType,
            discountCode = model.discountCode,
            orderComment = model.orderComment,
            pickupId = model.pickupId,
            loginToken = Session.loginToken
        )

        val requestWrapper = buildRequest(ApiUrls.CONFIRM_ORDER, dataSource.token, request, SessionHolder.authorizationHeader())

        val response = ResponseWrapper(requestWrapper)

        return ResultHandle(response)
    }
}
