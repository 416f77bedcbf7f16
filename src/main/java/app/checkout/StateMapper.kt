/*
 * Turns one Resource from a checkout request into a UI state object, picking the expected response
 * type by kind. Most mappers share one shape: a CallError becomes an ErrorPage with the call's
 * error message, Loading becomes LoadingState, and a Success is cast to the kind's response type.
 * Status 0 is then mapped to a result state, and other statuses lead to an ErrorPage with the
 * response's message. The tariff mapper reports NoError for both Loading and status 0, and the
 * insert-order mapper accepts a second status. The result is typed Any, so callers must test its
 * type.
 */
package app.checkout

import conversion.toHistoryModels
import draft.toDomainResult
import helper.toPickupOptionModels
import lists.toParcelModels
import mapper.toPickupModel
import app.order2.CalculateDiscountAmountResult
import app.order2.GetOrderInfoResult
import app.http.request.CallError
import app.http.request.Loading
import app.http.request.Resource
import app.http.request.Success
import insertorder.response.CalculateDiscountAmountResponse
import insertorder.response.GetAvailablePickupResponse
import insertorder.response.GetOrderInfoResponse
import insertorder.response.GetTariffPaymentTypeValuesResponse
import insertorder.response.InsertDraftOrderResponse
import util.toOptionModels

/**
 * invoke takes no arguments, so each instance maps only the resource, effect and kind fixed when
 * it was built.
 */
public class StateMapper(val source: Resource, val event: ViewEffect, val kind: Int) : () -> Any {

    // kind selects which response type the resource carries
    override fun invoke(): Any = when (kind) {
        // Any kind outside 0 to 3, such as 4 or 9, falls through to the discount mapper.
        0 -> mapDraft()
        1 -> mapOrderInfo()
        2 -> mapInsertOrder()
        3 -> mapTariff()
        else -> mapDiscount()
    }

    /**
     * Maps an available-pickup response; the effect is passed into every ErrorPage this mapper
     * builds.
     */
    private fun mapDraft(): Any = run {
        val resource = source
        val effect = event
        when (resource) {
            is CallError -> ErrorPage(resource.callErrors.message as String, effect)
            Loading -> LoadingState
            is Success -> {
                // The cast throws ClassCastException when the Success carries another response
                // type, which happens if kind does not match the request that produced it.
                val response = resource.value as GetAvailablePickupResponse
                if (response.status == 0) {
                    // Status 0 hands the whole response to toPickupModel; any nonzero status shows
                    // its persianMessage instead.
                    ShowLockerDialog(toPickupModel(response))
                } else {
                    ErrorPage(response.persianMessage, effect)
                }
            }
        }
    }

    private fun mapOrderInfo(): Any = run {
        val resource = source
        val effect = event
        when (resource) {
            is CallError -> ErrorPage(resource.callErrors.message as String, effect)
            Loading -> LoadingState
            is Success -> {
                val response = resource.value as GetOrderInfoResponse
                if (response.status == 0) {
                    // The order is read without a null check, so a success response must carry
                    // one.
                    val order = response.order
                    // GetOrderInfoResult is filled by position, so argument order must match its
                    // constructor. Swapping two fields of the same type still compiles but mixes
                    // up the values.
                    ShowOrderScreen(
                        GetOrderInfoResult(
                            order.isFavourite, order.isLockerOrder, order.isPaid,
                            order.receiverCellNumber, order.receiverName, order.receiverLastName, order.registerName,
                            order.registerLastName, order.registerCellNumber, order.registerDate, order.registerTime,
                            order.senderName, order.senderLastName, order.senderCellNumber, order.senderNationalId,
                            order.senderIsForeign, order.originText, order.originTextDetail, order.originUnit,
                            order.originNo, order.originCity, order.originCityDescription, order.originBranch,
                            order.originBranchId, order.originLat, order.originLon, order.originPostalCode,
                            order.destinationCity, order.destinationCityDescription,
                            order.destinationFloor, order.destinationLat, order.destinationLon, order.destinationNo,
                            order.destinationPostalCode, order.destinationText, order.destinationTextDetail,
                            order.destinationUnit,
                            order.finalAmount, order.hasCod, order.codValue, order.codIban, order.codNationalId,
                            order.carrierId, order.carrierDescription, order.courierId, order.courierName,
                            order.courierInfo, order.countryId, order.countryName, order.lockerId, order.lockerName,
                            order.lockerOrderNumber,
                            order.orderComment, order.orderNumber, order.paidAmount, order.payType, order.pickupDate,
                            order.pickupDatePassed, order.pickupFromTime, order.pickupToTime, order.picked,
                            order.serial, order.state, order.trackNumber, order.type, order.validForBatchInsert,
                            order.validForInquiry, order.validForInsert, order.voiceNumber, order.zipCode,
                            order.cancelReason, order.canceled, order.contractState, order.contractStateEnm,
                            order.originFloor, order.destinationBranch, order.destinationBranchId,
                            order.receiverNationalId,
                            toHistoryModels(order.histories)?.toMutableList(),
                            toOptionModels(order.options)?.toMutableList(),
                            toPickupOptionModels(order.pickupOptions)?.toMutableList(),
                            order.parcels?.let { toParcelModels(it).toMutableList() }
                        )
                    )
                } else {
                    ErrorPage(response.persianMessage, effect)
                }
            }
        }
    }

    private fun mapInsertOrder(): Any = run {
        val resource = source
        val effect = event
        when (resource) {
            is CallError -> ErrorPage(resource.callErrors.message as String, effect)
            Loading -> LoadingState
            is Success -> {
                val response = resource.value as InsertDraftOrderResponse
                // Status 0 gives InsertOrderSuccess and status 25 gives ShowToast, both from the
                // same domain result. Any other status, such as 3, gives an ErrorPage.
                when (response.status) {
                    0 -> InsertOrderSuccess(toDomainResult(response))
                    25 -> ShowToast(toDomainResult(response))
                    else -> ErrorPage(response.persianMessage, effect)
                }
            }
        }
    }

    /**
     * Unlike the other mappers, Loading maps to NoError here, so this step never yields
     * LoadingState.
     */
    private fun mapTariff(): Any = when (val resource = source) {
        is CallError -> ErrorPage(resource.callErrors.message as String, event)
        Loading -> NoError
        is Success -> {
            val response = resource.value as GetTariffPaymentTypeValuesResponse
            if (response.status != 0) {
                // This mapper shows the response's message field, where the others show
                // persianMessage.
                ErrorPage(response.message, event)
            } else {
                NoError
            }
        }
    }

    private fun mapDiscount(): Any = run {
        val resource = source
        val effect = event
        when (resource) {
            is CallError -> ErrorPage(resource.callErrors.message as String, effect)
            Loading -> LoadingState
            is Success -> {
                val response = resource.value as CalculateDiscountAmountResponse
                if (response.status == 0) {
                    val discountValue = response.discountValue
                    // Only the discount value is taken from the response and wrapped for the UI;
                    // other fields are dropped.
                    ShowDiscountResult(CalculateDiscountAmountResult(discountValue))
                } else {
                    ErrorPage(response.persianMessage, effect)
                }
            }
        }
    }
}
