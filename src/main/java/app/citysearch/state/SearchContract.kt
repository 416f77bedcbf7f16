package app.citysearch.state

import contract.UiEffect
import contract.UiEvent

/** The events of the order filter's view model (CitySearchViewModel). */
sealed class OrderEffect : UiEvent

/** The form opened, or the origin cities came: the city list still missing is asked for. */
object InitEvent : OrderEffect()

/** The effects of the order filter's view model, handled by SearchReducer. */
sealed class SearchEffect : UiEffect

/** A request is running. */
object LoadingEffect : SearchEffect()

/** The request ended. */
object HideLoadingEffect : SearchEffect()
