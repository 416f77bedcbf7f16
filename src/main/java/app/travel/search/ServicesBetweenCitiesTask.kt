/*
 * Requests the services between the selected origin and destination and turns each step of that
 * request into one effect on the view model. The call goes through ResponseWrapper and
 * ResultHandle and its body is read as ApiModelResponse. Every emitted resource (loading, failure
 * or reply) is sent as soon as it arrives.
 */
package app.travel.search

import apimodel.ApiModelResponse
import app.cities.service.GetSeriveceBeetweenCitiesResult
import app.cities.service.ServicesBetweenCitiesRequest
import app.http.request.ApiRequest
import app.http.request.CallError
import app.http.request.Loading
import app.http.request.Success
import app.network.ApiUrls
import app.repository.ResponseWrapper
import app.result.ResultHandle
import app.result.bodyAs
import app.session.SessionHolder
import toast.ToastFactory
import toast.ToastType

/**
 * The time estimate (GetServicesBetweenCities, SuspendTask kind 9): the chosen cities' ids through
 * WalletLoader's client; the reply becomes SuccessGetServicesBetweenCities, a refusal an error
 * toast and a failed call an ErrorPage that repeats it (as the cities' load, ActionCoroutine kind 1).
 */
internal suspend fun TravelSearchViewModel.getServicesBetweenCities() {
    // The ids are read once here, so changing the selection during the call doesn't change the
    // request.
    val request = ServicesBetweenCitiesRequest(selectedOriginId.value, selectedDestinationId.value)
    // The authorization header is read from SessionHolder at the moment the request is built.
    ResultHandle(ResponseWrapper(ApiRequest(ApiUrls.GET_SERVICES_BETWEEN_CITIES, estimateRepository.source.client, body = request, authorization = SessionHolder.authorizationHeader())))
        .bodyAs<ApiModelResponse<GetSeriveceBeetweenCitiesResult>>().collect { resource ->
            sendEffect(
                when (resource) {
                    is CallError -> ErrorPage(resource.callErrors.message as String, GetServicesBetweenCities)
                    // Each Loading emission sends ShowLoading again.
                    Loading -> ShowLoading
                    is Success -> with(resource.data as ApiModelResponse<*>) {
                        // A reply counts only when its isSuccess flag is set; otherwise the
                        // server's message becomes an error toast even though the call itself went
                        // through.
                        if (isSuccess) SuccessGetServicesBetweenCities(data as GetSeriveceBeetweenCitiesResult)
                        else ShowToast(ToastFactory.create(message, ToastType.ERROR))
                    }
                }
            )
        }
}
