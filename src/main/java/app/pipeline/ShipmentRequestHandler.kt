/*
 * Asks for the tariff and payment-type values of a draft order. Origin, destination, locker,
 * parcel, receiver and sender fields are copied from an InsertDraftOrderForm into a
 * GetTariffPaymentTypeValuesRequest. That request is then wrapped with the form's own token. It is
 * sent to GET_TARIFF_PAYMENT_TYPE_VALUES through buildRequest, using the data source's token and
 * the session's authorization header. The response is wrapped in ResponseWrapper and returned as a
 * ResultHandle. Nothing is validated here.
 */
package app.pipeline

import app.session.SessionHolder
import app.ui.helpers.ComposeUtils
import app.order.model.InsertDraftOrderForm
import order.request.OrderGetTariffPaymentTypeValuesRequest
import order.request.GetTariffPaymentTypeValuesRequest
import app.datasource.ShipmentDataSource
import app.network.ApiUrls
import app.network.buildRequest
import app.repository.ResponseWrapper
import app.result.ResultHandle
import app.session.Session
import app.support.mapToModelList

class ShipmentRequestHandler(val dataSource: ShipmentDataSource) : ComposeUtils(0) {

    fun execute(insertOrderModel: InsertDraftOrderForm): ResultHandle {
        // Every field is copied unchanged except parcels, which mapToModelList converts into the
        // request's model list. Locker fields are passed as they are, whatever isLockerOrder says.
        val request = GetTariffPaymentTypeValuesRequest(
            destinationCity = insertOrderModel.destinationCity,
            destinationLat = insertOrderModel.destinationLat,
            destinationLon = insertOrderModel.destinationLon,
            destinationNo = insertOrderModel.destinationNo,
            destinationPostalCode = insertOrderModel.destinationPostalCode,
            destinationText = insertOrderModel.destinationText,
            destinationTextDetail = insertOrderModel.destinationTextDetail,
            destinationUnit = insertOrderModel.destinationUnit,
            isLockerOrder = insertOrderModel.isLockerOrder,
            lockerId = insertOrderModel.lockerId,
            originCity = insertOrderModel.originCity,
            originLat = insertOrderModel.originLat,
            originLon = insertOrderModel.originLon,
            originNo = insertOrderModel.originNo,
            originPostalCode = insertOrderModel.originPostalCode,
            originText = insertOrderModel.originText,
            originTextDetail = insertOrderModel.originTextDetail,
            originUnit = insertOrderModel.originUnit,
            parcels = mapToModelList(insertOrderModel.parcels),
            receiverCellNumber = insertOrderModel.receiverCellNumber,
            receiverLastName = insertOrderModel.receiverLastName,
            receiverName = insertOrderModel.receiverName,
            senderCellNumber = insertOrderModel.senderCellNumber,
            senderLastName = insertOrderModel.senderLastName,
            senderName = insertOrderModel.senderName
        )

        // Unlike the other handlers, this request takes its token from the form instead of
        // Session.loginToken. The session's authorization header is still used for the call itself.
        val orderRequest = OrderGetTariffPaymentTypeValuesRequest(request, insertOrderModel.token)

        // The second argument is dataSource.token, as in AddressRequestHandler. The form's token
        // travels separately inside the request body.
        val requestWrapper = buildRequest(ApiUrls.GET_TARIFF_PAYMENT_TYPE_VALUES, dataSource.token, orderRequest, SessionHolder.authorizationHeader())

        // The response is wrapped without being checked. Success or failure is left to whoever
        // reads the ResultHandle.
        val response = ResponseWrapper(requestWrapper)

        return ResultHandle(response)
    }
}
