package app.contact4

import app.contact.response.GetContactResponse
import app.http.request.CallError
import app.http.request.Loading
import app.http.request.Resource
import app.http.request.Success
import app.order2.GetTotalPolygonResult
import address.search.CityResponse
import insertorder.response.GetTotalPolygonResponse

/**
 * Turns one network Resource into the SideEffect for the ReducerAction that requested it, and
 * keeps that action on errors so it can be retried.
 */
internal class ResultToEventMapper(private val result: Resource, private val event: ReducerAction) : () -> SideEffect {

    override fun invoke(): SideEffect {
        return when (result) {
            is CallError -> ErrorPage(message = result.callErrors.displayMessage, event = event)
            Loading -> ShowLoading
            is Success -> {
                // For each response type, errorCode 0 means success. Any other code becomes an
                // ErrorPage with the server message. A response type not listed here throws.
                when (result.value) {
                    is CityResponse -> result.value.let {
                        if (it.errorCode == 0) SuccessGetOriginCities(
                           CityMappers.toCityResult(it)
                        ) else ErrorPage(it.message, event)
                    }

                    is GetContactResponse -> result.value.let {
                        if (it.errorCode == 0) SuccessGetContact(
                           UiHelpers.toFontList(it)
                        ) else ErrorPage(it.message, event)
                    }
                    is GetTotalPolygonResponse -> result.value.let {
                        if (it.errorCode == 0) SuccessGetTotalPolygons(
                            GetTotalPolygonResult(it.description, it.polygons.toPolygonResults())
                        ) else ErrorPage(it.message, event)
                    }
                    else -> throw UnexpectedStateException()

                }
            }

            else -> throw UnexpectedStateException()
        }
    }
}
