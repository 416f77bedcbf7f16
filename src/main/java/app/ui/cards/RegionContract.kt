/*
 * Defines the events the region form sends its view model and the effects it gets back. Both types
 * are sealed, so every case is listed here.
 */
package app.ui.cards

import app.sheet.SuggestObject
import contract.UiEffect
import contract.UiEvent

/** An event of the market registration form (RegionViewModel). */
sealed class OrderEffect : UiEvent

/** Loads the regions of the selected city. */
object Initialize : OrderEffect()

/** Repeats the load after an error. */
object Retry : OrderEffect()

/** Sends the sign-up: the chosen region, the address and its plaque (ListingSubmitter). */
object Register : OrderEffect()

/** An effect of the market registration form, which RegionEffectHandler turns into state. */
sealed class ViewEffect : UiEffect

/**
 * Nothing to change on the form.
 */
object Idle : ViewEffect()

/**
 * Sent while a regions request or a sign-up request is in flight.
 */
object ShowLoading : ViewEffect()

/** The regions the server gave for the selected city. */
data class ResponseRegions(val regions: List<SuggestObject>) : ViewEffect()

/** The store was registered: opens the market. */
object RegisterBazar : ViewEffect()
