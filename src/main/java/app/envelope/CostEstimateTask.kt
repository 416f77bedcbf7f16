/*
 * Builds one CostEstimateRequest from the view model's current state and its text fields, sends
 * it, and turns each emitted resource into one effect. The state must be a ShippingState, or the
 * cast throws before anything is sent. Dimension fields that do not parse as integers go out as 0,
 * so an empty or malformed dimension is sent, not rejected.
 */
package app.envelope

import apimodel.ApiModelResponse
import app.costestimate.CostEstimateResponse
import app.http.request.ApiRequest
import app.http.request.CallError
import app.http.request.Success
import app.network.ApiUrls
import app.repository.ResponseWrapper
import app.result.ResultHandle
import app.result.bodyAs
import app.serialization.CostEstimateRequest
import app.serialization.ParlcelListCostEstimateRequest
import app.session.SessionHolder
import costEstimate.CostEstimateResult
import toast.ToastFactory
import toast.ToastType

/**
 * The estimate (InitialPackageAction, SuspendTask kind 15): the chosen cities and the parcel of the
 * form (the chosen package or envelope type, its dimension fields, value and weight) through
 * ImageSource's client; the reply becomes SuccessGetCostEstimate, a failure an error toast and the
 * wait no effect (as app.feature.contacts.ResponseMapper kind 7, out, maps this reply).
 */
internal suspend fun CostEstimateViewModel.getCostEstimate() {
    val state = currentState.value as ShippingState
    // isPackageSelected picks which loaded list the chosen type is looked up in; a null list
    // leaves selected null.
    val packages = if (state.isPackageSelected) state.packageTypeResponse else state.envelopeTypeResponse
    // Ids are compared as Long. For example, a type with id 12 matches a selected parcel with id
    // 12L. With no match or no selection, both packaging ids are sent as 0.
    val selected = packages?.firstOrNull { it.id.toLong() == state.selectedPackageParcel?.id }
    // Missing cities are sent as 0. Fields map by position: height from amountText, length from
    // endDateText, width from startDateText, and value and weight go as raw text.
    val request = CostEstimateRequest(
        sourceCityId = state.selectedOriginCity?.id?.toInt() ?: 0,
        destinationCityId = state.selectedDestinationCity?.id?.toInt() ?: 0,
        parcelValue = priceText.value,
        parcelList = listOf(
            ParlcelListCostEstimateRequest(
                height = amountText.value.toIntOrNull() ?: 0,
                length = endDateText.value.toIntOrNull() ?: 0,
                packagingGroupId = selected?.packagingGroupId ?: 0,
                packagingTypeId = selected?.id ?: 0,
                weight = labelText.value,
                width = startDateText.value.toIntOrNull() ?: 0
            )
        )
    )
    // collect runs the request and suspends this function until the flow completes, sending one
    // effect per emission. Emissions that are neither an error nor a success, such as waiting,
    // become NoEffect.
    ResultHandle(ResponseWrapper(ApiRequest(ApiUrls.COST_ESTIMATE, dispatcher.source.client, request, SessionHolder.authorizationHeader(), 52)))
        .bodyAs<ApiModelResponse<CostEstimateResponse>>().collect { resource ->
            sendEffect(
                when (resource) {
                    is CallError -> ShowToast(ToastFactory.create(resource.callErrors.message as String, ToastType.ERROR))
                    is Success -> (resource.data as ApiModelResponse<*>).let {
                        // When isSuccess is false, the reply's message is shown as an error toast;
                        // when true, every field of the reply is copied into a CostEstimateResult.
                        if (it.isSuccess) SuccessGetCostEstimate((it.data as CostEstimateResponse).let { r ->
                            CostEstimateResult(
                                r.cashAmount, r.citiesDistinct, r.discount, r.discountAmount, r.distanceDay,
                                r.extraServiceAmount, r.extraServices, r.finalAmount, r.internalTime, r.onlineSales,
                                r.packageService, r.pathType, r.payInPlaceAmount, r.paymentKindCode, r.pdAmount,
                                r.shippingCost, r.shippingService, r.specialService, r.tax
                            )
                        }) else ShowToast(ToastFactory.create(it.message, ToastType.ERROR))
                    }
                    else -> NoEffect
                }
            )
        }
}
