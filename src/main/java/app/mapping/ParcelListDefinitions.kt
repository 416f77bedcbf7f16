/*
 * Registers the order's parcel list: two per-request steps, a new ParcelViewModel on each request,
 * and its effect handler. Nothing here is a single, so the list keeps no shared state of its own
 * through Koin.
 */
package app.mapping

import app.pipeline.SettingSource
import app.pipeline.SubmitRequestBuilder
import app.ui.card2.ParcelEffectHandler
import app.ui.card2.ParcelViewModel
import org.koin.core.module.Module

/** The order's parcel list (app.ui.card2.ParcelListScreen): its view model, its two steps, its effect handler. */
fun parcelListDefinitions(module: Module) {
    // LambdaDefinitionFactory kinds 4 and 14, on the shipment data source (senderDefinitions).
    module.factory { SubmitRequestBuilder(get()) }
    module.factory { SettingSource(get()) }
    module.factory { ParcelViewModel(get(), get(), get()) }
    // FirstModuleDefinitions kind 2.
    module.factory { ParcelEffectHandler() }
}
