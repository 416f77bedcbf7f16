/*
 * Converts one Resource into a SearchEffect: index 0 yields origin cities and any other index
 * destination cities. Call errors and a non-zero response status both become ErrorPage carrying
 * the event.
 */
package app.citysearch.state

import app.http.request.CallError
import app.http.request.Loading
import app.http.request.Resource
import app.http.request.Success
import address.search.CityResponse
import searchmapper.toCityResult

class SearchResultMapper(val result: Resource, val event: OrderEffect, val index: Int) :
  () -> SearchEffect { override fun invoke(): SearchEffect = when (index) {
    0 -> when (val resource = result) {
      is CallError -> ErrorPage(resource.callErrors.message as String, event)
      Loading -> LoadingEffect
      is Success -> with(resource.data as CityResponse) {
        // Only status 0 counts as success; for example, status 1 becomes ErrorPage with the
        // response's persianMessage.
        if (status == 0) SuccessGetOriginCities(toCityResult())
        else ErrorPage(persianMessage, event)
      }
    }
    else -> when (val resource = result) {
      is CallError -> ErrorPage(resource.callErrors.message as String, event)
      Loading -> LoadingEffect
      is Success -> with(resource.data as CityResponse) {
        if (status == 0) SuccessGetDestinationCities(toCityResult())
        else ErrorPage(persianMessage, event)
      }
    }
  } }
