/*
 * Extension helpers that drive the change-destination view model by dispatching its events, after
 * writing any map coordinates those events need.
 */
package app.actions2

import androidx.compose.runtime.MutableState
import app.order.result.OrderChangeDestinationResult
import ui.components.dispatch

/**
 * Once per flag: the order's destination (its new one if set, else the old one) goes on the map and
 * its description is asked for; the flag then turns true.
 */
fun CitySearchViewModel.requestDestination(order: OrderChangeDestinationResult, isDestinationRequested: MutableState<Boolean>) {
    // Once the flag is true, every later call returns here.
    if (isDestinationRequested.value) return
    (order.destinationLat ?: order.oldDestinationLat).toDoubleOrNull()?.let { latitude.value = it }
    (order.destinationLon ?: order.oldDestinationLon).toDoubleOrNull()?.let { longitude.value = it }
    // A coordinate that fails to parse is skipped and the map keeps its old value, but the event
    // is still sent.
    dispatch(DestinationTypedEvent)
    isDestinationRequested.value = true
}

/** The recipient's new address (the point on the map, its description and details) is sent. */
fun CitySearchViewModel.editAddress() {
    dispatch(OriginSubmitEvent)
}
