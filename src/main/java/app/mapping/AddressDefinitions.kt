/*
 * Registers the address screen's dependencies on a Koin module as factories, so every resolution
 * builds a fresh instance wired through get().
 */
package app.mapping

import app.contact.ContactViewModel
import app.contact.StateHandler
import app.pipeline.ImageLoader
import app.pipeline.LocationLoader
import app.pipeline.MapLoader
import app.pipeline.RatingLoader
import app.pipeline.ScheduleLoader
import datasource.CatalogDataSource
import org.koin.core.module.Module

/** The definitions of AddressScreen's variants, as OrderFlowProvider resolves them. */
fun addressDefinitions(module: Module) {
    // The order's second receiver (AddressScreen flow type 3): one step per contact type, each on
    // the data source its request goes through.
    module.factory { CatalogDataSource(get()) }
    module.factory { MapLoader(get()) }
    module.factory { ScheduleLoader(get()) }
    module.factory { ImageLoader(get()) }
    module.factory { LocationLoader(get()) }
    module.factory { RatingLoader(get()) }
    // OrderFlowProvider kinds 22 and 23.
    module.factory { ContactViewModel(get(), get(), get(), get(), get()) }
    module.factory { StateHandler() }
}
