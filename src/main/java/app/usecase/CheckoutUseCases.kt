/*
 * Wraps each checkout server call in a use case that builds its request with the session's access
 * token, posts it through ApiRequest and decodes the typed reply. Every invoke returns the
 * Flow<Resource> that call builds from its block, so callers collect the request's outcome from
 * that flow. OrderUseCase and CreditUseCase only hold a client. ParcelModel.toRequest maps a
 * parcel into the ParcelRequest that the favourite and draft requests carry.
 */
package app.usecase

import app.http.request.ApiEndpoints
import app.http.request.ApiRequest
import app.http.request.Endpoints
import app.http.request.Resource
import app.network.ApiClient
import app.network.ApiUrls
import app.almelin.request.AlmeLinRequest
import app.almelin.request.InsertRalvoNiaRequest
import app.contact.response.InsertContactResponse
import app.contact.serialization.ContactInsertRequest
import app.contact.serialization.InsertContactRequest
import app.favourite.AlmeLinModel
import app.order.model.ConfirmOrderModel
import app.order.model.InsertDraftOrderForm
import app.order.model.ParcelModel
import app.order.model.PayOrderOnlineModel
import app.order2.PayOrderOnlineResponse
import app.order2.RemoveLockerFromOrderResponse
import app.payment.request.SelriMexRequest
import app.pipeline.call
import app.session.SessionHolder
import insertorder.response.AddLockerToOrderResponse
import insertorder.response.CalculateDiscountAmountResponse
import insertorder.response.ConfirmOrderResponse
import insertorder.response.GetLockerResponse
import config.AppConfig
import contact.InsertContactModel
import insertorder.response.GetTariffPaymentTypeValuesResponse
import io.ktor.client.call.body
import kotlinx.coroutines.flow.Flow
import model.creditcart.response.SelriMexResponse
import order.request.AddLockerToOrderRequest
import order.request.AddLockerToOrderRequestItem
import order.request.CalculateDiscountAmountRequest
import order.request.ConfirmOrderRequest
import order.request.GetLockerRequest
import order.request.GetTariffPaymentTypeValuesRequest
import order.request.OrderGetTariffPaymentTypeValuesRequest
import order.request.GetAvailablePickupRequest
import insertorder.response.GetAvailablePickupResponse
import order.request.OptionConfirmOrderRequest
import order.request.OptionPayOrderOnlineRequest
import order.request.PayOrderOnlineRequest
import order.request.PickuPayOrderOnlineRequest
import order.request.ParcelRequest
import order.request.PickupOption
import order.request.RemoveLockerFromOrderRequest
import ralvoNia.InsertRalvoNiaResponse

// The checkout's calls to the courier server (CheckoutViewModel, CheckoutJob): each one request,
// Loading then the server's reply or the call's error (app.pipeline.call).

/** The order's options; the checkout view model takes it but calls it nowhere. */
class OrderUseCase(val client: ApiClient)

/** The pickup days and times on offer for the order (GetAvailablePickupResponse). */
class OrderDetailsUseCase(val client: ApiClient) {
    /**
     * Takes no arguments: the pickup request carries only the session token.
     */
    operator fun invoke(): Flow<Resource> = call {
        // SessionHolder.accessToken is read inside the block, at the time the request is built,
        // not when the use case is created.
        val request = GetAvailablePickupRequest(token = SessionHolder.accessToken)
        ApiRequest(Endpoints.availablePickupUrl, client, request, null, 52).post().body<GetAvailablePickupResponse>()
    }
}

/** The link that raises the credit by the amount; the bank returns to callBackUrlSuccess (SelriMexResponse). */
class PayOnlineUseCase(val client: ApiClient) {
    operator fun invoke(amount: String, callBackUrlSuccess: String): Flow<Resource> = call {
        // The failure callback is fixed here, and only the success callback comes from the caller;
        // amount is sent as the String it arrives as.
        val request = SelriMexRequest(amount, "mycourier://courier.example?status=error", callBackUrlSuccess, SessionHolder.accessToken)
        ApiRequest(Endpoints.selriMexUrl, client, request, null, 52).post().body<SelriMexResponse>()
    }
}

/** The lockers an order can be delivered to (GetLockerResponse). */
class LockerListUseCase(val client: ApiClient) {
    /**
     * Lists the lockers; the request carries nothing but the token.
     */
    operator fun invoke(): Flow<Resource> = call {
        ApiRequest(ApiUrls.GET_LOCKER, client, GetLockerRequest(SessionHolder.accessToken), null, 52).post()
            .body<GetLockerResponse>()
    }
}

/** Puts the locker on the draft order (AddLockerToOrderResponse). */
class AddLockerToOrderUseCase(val client: ApiClient) {
    operator fun invoke(orderId: String, lockerId: String): Flow<Resource> = call {
        // The order id and locker id travel wrapped in one item next to the token.
        val request = AddLockerToOrderRequest(AddLockerToOrderRequestItem(orderId, lockerId), SessionHolder.accessToken)
        ApiRequest(ApiUrls.ADD_LOCKER_TO_ORDER, client, request, null, 52).post().body<AddLockerToOrderResponse>()
    }
}

/** Takes the locker off the draft order (RemoveLockerFromOrderResponse). */
class RemoveLockerFromOrderUseCase(val client: ApiClient) {
    operator fun invoke(orderId: String): Flow<Resource> = call {
        // Only the order id goes into this request.
        ApiRequest(ApiUrls.REMOVE_LOCKER_FROM_ORDER, client, RemoveLockerFromOrderRequest(orderId), null, 52).post()
            .body<RemoveLockerFromOrderResponse>()
    }
}

/** What the discount code takes off the order's option (CalculateDiscountAmountResponse). */
class CheckDiscountCodeUseCase(val client: ApiClient) {
    operator fun invoke(discountCode: String, optionId: String, pickupOptionId: String): Flow<Resource> = call {
        // The request is built by position, in this order: code, option id, pickup option id, then
        // token.
        val request = CalculateDiscountAmountRequest(discountCode, optionId, pickupOptionId, SessionHolder.accessToken)
        ApiRequest(Endpoints.discountAmountUrl, client, request, null, 52).post().body<CalculateDiscountAmountResponse>()
    }
}

/** Pays the order through the bank (PayOrderOnlineResponse: the bank's address). */
class PaymentUseCase(val client: ApiClient) {
    operator fun invoke(model: PayOrderOnlineModel): Flow<Resource> = call {
        // The model's flat option and pickup option ids are each wrapped in their own object, as
        // the payment request nests them.
        val request = PayOrderOnlineRequest(
            callBackUrlFailure = model.callBackUrlFailure,
            callBackUrlSuccess = model.callBackUrlSuccess,
            pickupId = model.pickupId,
            discountCode = model.discountCode,
            option = OptionPayOrderOnlineRequest(model.optionId),
            pickup = PickuPayOrderOnlineRequest(model.pickupOptionId),
            token = SessionHolder.accessToken
        )
        ApiRequest(ApiEndpoints.PAY_ORDER_ONLINE_URL, client, request, null, 52).post().body<PayOrderOnlineResponse>()
    }
}

/** Confirms the order paid by the receiver or from the wallet (ConfirmOrderResponse). */
class WalletUseCase(val client: ApiClient) {
    /**
     * If pickupOptionId is null, the non-null assertion throws inside the block before any request
     * is sent.
     */
    operator fun invoke(model: ConfirmOrderModel): Flow<Resource> = call {
        // An absent option id leaves the option out; the pickup option must be present.
        val request = ConfirmOrderRequest(
            option = model.optionId?.let { OptionConfirmOrderRequest(it) },
            payType = model.payType,
            discountCode = model.discountCode,
            orderComment = model.orderComment,
            pickupId = model.pickupId,
            pickupOption = PickupOption(model.pickupOptionId!!),
            token = SessionHolder.accessToken
        )
        // The reply is decoded as ConfirmOrderResponse whatever the pay type.
        ApiRequest(ApiUrls.CONFIRM_ORDER, client, request, null, 52).post().body<ConfirmOrderResponse>()
    }
}

/** The account's credit; the checkout view model takes it but calls it nowhere. */
class CreditUseCase(val client: ApiClient)

/** Saves the sender or receiver as a contact (InsertContactResponse). */
class ContactUseCase(val client: ApiClient) {
    /**
     * Each typed field of the model is unwrapped to its plain value, and countryId always comes
     * from AppConfig rather than from the model. For example, an empty national id with a
     * nationality code sends that code as nationalId, and with both empty an empty string is sent.
     */
    operator fun invoke(model: InsertContactModel): Flow<Resource> = call {
        // A foreign sender has a nationality code in place of a national id; a receiver has neither.
        val contact = ContactInsertRequest(
            addressNo = model.addressNo,
            addressUnit = model.addressUnit,
            cellNumber = model.cellNumber.phoneNumber,
            cityId = model.cityId,
            countryId = AppConfig.countryId,
            displayName = model.displayName,
            lastName = model.lastName.lastName,
            lat = model.lat,
            lon = model.lon,
            name = model.name.name,
            postalCode = model.postalCode.code,
            text = model.text,
            textDetails = model.textDetail.address,
            nationalId = model.nationalId.id.ifEmpty { model.nationalityCode.id }
        )
        // The contact goes nested inside InsertContactRequest together with the token.
        ApiRequest(ApiUrls.INSERT_CONTACT, client, InsertContactRequest(contact, SessionHolder.accessToken), null, 52).post()
            .body<InsertContactResponse>()
    }
}

/** Saves the order's parcel as a favourite under the given name (InsertRalvoNiaResponse). */
class FavoriteParcelUseCase(val client: ApiClient) {
    operator fun invoke(model: AlmeLinModel): Flow<Resource> = call {
        // parcel must be set: a null parcel throws before any request is built. The one parcel is
        // sent as a list with a single item.
        val request = AlmeLinRequest(model.displayName, model.id, listOf(model.parcel!!.toRequest()))
        ApiRequest(ApiUrls.INSERT_FAVOURITE_PARCELS, client, InsertRalvoNiaRequest(request, SessionHolder.accessToken), null, 52).post()
            .body<InsertRalvoNiaResponse>()
    }
}

/** The tariff and payment types the order's draft may be paid with (GetTariffPaymentTypeValuesResponse). */
class DraftOrderUseCase(val client: ApiClient) {
    /**
     * Nullable coordinates, texts, the locker flag and the locker id become empty strings, and
     * null parcels become an empty list; every other field passes through as it is.
     */
    operator fun invoke(form: InsertDraftOrderForm): Flow<Resource> = call {
        val order = OrderGetTariffPaymentTypeValuesRequest(
            destinationCity = form.destinationCity,
            destinationLat = form.destinationLat ?: "",
            destinationLon = form.destinationLon ?: "",
            destinationNo = form.destinationNo,
            destinationPostalCode = form.destinationPostalCode,
            destinationText = form.destinationText ?: "",
            destinationTextDetail = form.destinationTextDetail,
            destinationUnit = form.destinationUnit,
            isLockerOrder = form.isLockerOrder ?: "",
            lockerId = form.lockerId ?: "",
            originCity = form.originCity,
            originLat = form.originLat ?: "",
            originLon = form.originLon ?: "",
            originNo = form.originNo,
            originPostalCode = form.originPostalCode,
            originText = form.originText ?: "",
            originTextDetail = form.originTextDetail,
            originUnit = form.originUnit,
            parcels = form.parcels.orEmpty().map { it.toRequest() },
            receiverCellNumber = form.receiverCellNumber,
            receiverLastName = form.receiverLastName,
            receiverName = form.receiverName,
            senderCellNumber = form.senderCellNumber,
            senderLastName = form.senderLastName,
            senderName = form.senderName
        )
        // The order goes nested inside GetTariffPaymentTypeValuesRequest together with the token.
        ApiRequest(ApiUrls.GET_TARIFF_PAYMENT_TYPE_VALUES, client, GetTariffPaymentTypeValuesRequest(order, SessionHolder.accessToken), null, 52)
            .post().body<GetTariffPaymentTypeValuesResponse>()
    }
}

/** A parcel as the requests carry it. */
internal fun ParcelModel.toRequest() = ParcelRequest(
    count, height, id, length, needPacking, packageJetDescription, packageJetId, parcelType, title, value, weight, width
)
