/*
 * Events and effects for the locker change. Every one declared here is an object with no data, so
 * each is matched by identity.
 */
package app.locker.order

import contract.UiEffect
import contract.UiEvent

// The change to a locker's events and effects (OrderViewModel.onEvent, OrderReducer), written from
// their uses there.

abstract class OrderEvent : UiEvent

/** Loads the order by its track number (FetchLockersAction 0). */
object FetchLockers : OrderEvent()

/** Moves the order to the chosen locker (FetchLockersAction 1). */
object InsertOrder : OrderEvent()

/** Sent once the order is loaded: loads the lockers (ActionCoroutine kind 30). */
object ConfirmOrder : OrderEvent()

abstract class OrderEffect : UiEffect {
    object ShowLoading : OrderEffect()

    /**
     * ResultCollector sends this for a Loading value.
     */
    object IdleEffect : OrderEffect()
}
