/*
 * Registers the order cancel screen: a single ListingDataSource that is an anonymous object
 * holding the shared ApiClient, three fresh steps on each request, the view model over them and a
 * new reducer on each request. The store sign-up's ListingSubmitter also resolves this same
 * ListingDataSource.
 */
package app.mapping

import app.actions.OrderCancelReducer
import app.actions.OrderCancelViewModel
import app.network.ApiClient
import app.pipeline.DraftLoader
import app.pipeline.OfferLoader
import app.pipeline.PropertyLoader
import datasource.ListingDataSource
import org.koin.core.module.Module

/**
 * The store panel's order cancel (ReturnCashScreen kind 0): DefinitionFactory kind 28's view model
 * on its three steps, SingleBindings kind 12's reducer; the steps read the one client.
 */
fun orderCancelDefinitions(module: Module) {
    module.single<ListingDataSource> { val apiClient = get<ApiClient>(); object : ListingDataSource { override val client = apiClient } }
    module.factory { OfferLoader(get()) }
    module.factory { DraftLoader(get()) }
    module.factory { PropertyLoader(get()) }
    module.factory { OrderCancelViewModel(get(), get(), get()) }
    module.factory { OrderCancelReducer() }
}
