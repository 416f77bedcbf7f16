/*
 * Turns one network Resource into the SideEffect that ContactEffectHandler consumes. Call errors
 * become ErrorPage carrying the triggering event, and Loading becomes ShowLoading. Success bodies
 * are chosen by their runtime type. A body status of 0 yields the matching success effect, while
 * any other status yields ErrorPage with the server message.
 */
package app.contact4

import app.contact.response.GetContactResponse
import app.http.request.CallError
import app.http.request.Loading
import app.http.request.Resource
import app.http.request.Success
import app.order2.GetTotalPolygonResult
import app.order2.toPolygonResults
import contact2.GetContactResult
import helpers.UiHelpersSb
import kotlin.NoWhenBranchMatchedException as UnexpectedStateException
import searchmapper.toCityResult
import address.search.CityResponse
import insertorder.response.GetTotalPolygonResponse

/**
 * Implemented as a function object so the effect is computed only when invoked.
 */
internal class ResultToEventMapper(private val result: Resource, private val event: ReducerAction, private val variant: Int = 0) : () -> SideEffect {

    override fun invoke(): SideEffect {
        // A CallError whose message is not a String fails the cast, and any Resource other than
        // CallError, Loading or Success throws.
        return when (result) {
            is CallError -> ErrorPage(message = result.callErrors.message as String, event = event)
            Loading -> ShowLoading
            is Success -> {
                // A body type outside the three handled responses throws instead of producing an
                // effect.
                when (val value = result.data) {
                    is CityResponse -> value.let {
                        if (it.status == 0) SuccessGetOriginCities(
                           it.toCityResult()
                        ) else ErrorPage(it.message, event)
                    }

                    is GetContactResponse -> value.let {
                        // Null contacts become an empty list. Mapping into an ArrayList keeps the
                        // list mutable, which the effect handler needs when it later inserts a
                        // saved contact at index 0.
                        if (it.status == 0) SuccessGetContact(
                           GetContactResult(it.contacts.orEmpty().mapTo(ArrayList(), UiHelpersSb::toResult))
                        ) else ErrorPage(it.message, event)
                    }
                    is GetTotalPolygonResponse -> value.let {
                        if (it.status == 0) SuccessGetTotalPolygons(
                            GetTotalPolygonResult(it.count, it.pickupPolygons.toPolygonResults())
                        ) else ErrorPage(it.message, event)
                    }
                    else -> throw UnexpectedStateException()

                }
            }

            else -> throw UnexpectedStateException()
        }
    }
}
