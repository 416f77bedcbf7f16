/*
 * Registers the tracking page's view model on one resolved argument and its TrackingModel reducer,
 * both new on every resolution.
 */
package app.mapping

import org.koin.core.module.Module
import tracking.TrackingModel
import tracking.TrackingViewModel

/** The tracking page (app.order.OrderScreen's tracking kind resolves both from Koin): its view model on the one client, its reducer. */
fun trackingDefinitions(module: Module) {
    module.factory { TrackingViewModel(get()) }
    module.factory { TrackingModel() }
}
