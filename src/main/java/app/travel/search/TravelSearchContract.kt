/*
 * Declares the time estimate screen's events, which its view model receives, and its effects,
 * which go back to TravelSearchEffectHandler. Both are sealed, so a when over them can be
 * exhaustive.
 */
package app.travel.search

import app.location.CityIGTResult
import contract.UiEffect
import contract.UiEvent

/** An event of the time estimate screen (TravelSearchViewModel). */
sealed class OrderEvent : UiEvent

/** Loads the cities. */
object LoadCities : OrderEvent()

/** Asks for the services between the selected cities. */
object GetServicesBetweenCities : OrderEvent()

/** An effect of the time estimate screen, which TravelSearchEffectHandler turns into state. */
sealed class ViewEffect : UiEffect

object ShowLoading : ViewEffect()

object HideLoading : ViewEffect()

/** The cities the server gave. */
data class CitiesLoaded(val cities: List<CityIGTResult>) : ViewEffect()
