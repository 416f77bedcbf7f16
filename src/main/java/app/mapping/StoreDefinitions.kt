/*
 * Registers the store sign-up: one CartDataSource on the shared ApiClient, new CartSource and
 * ListingSubmitter steps on each request, and RegionViewModel, built from two resolved arguments
 * with the SessionHolder object passed directly.
 */
package app.mapping

import app.network.ApiClient
import app.pipeline.CartSource
import app.pipeline.ListingSubmitter
import app.session.SessionHolder
import app.ui.cards.RegionViewModel
import datasource.CartDataSource
import org.koin.core.module.Module

/**
 * The store sign-up (SupportScreen kind 3): DefinitionFactory kind 26's view model on the regions'
 * step and the sign-up's (ListingSubmitter, on orderCancelDefinitions' ListingDataSource); the
 * session is the app's one SessionHolder.
 */
fun storeDefinitions(module: Module) {
    // The type argument names ApiClient explicitly, so this resolves the single client that
    // MappingSetup registers.
    module.single { CartDataSource(get<ApiClient>()) }
    module.factory { CartSource(get()) }
    module.factory { ListingSubmitter(get()) }
    module.factory { RegionViewModel(get(), get(), SessionHolder) }
}
