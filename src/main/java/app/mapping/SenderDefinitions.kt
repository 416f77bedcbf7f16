/*
 * Registers the sender form: three data sources kept once, five steps built fresh on each request
 * over them, and ContactViewModel, built from seven resolved arguments plus the SessionHolder
 * object. Several of these steps are reused by other screens, such as the receiver form and the
 * order filter's city lists.
 */
package app.mapping

import app.contact4.ContactEffectHandler
import app.contact4.ContactViewModel
import app.pipeline.ArchiveLoader
import app.pipeline.MediaSource
import app.pipeline.PhotoUploadRequest
import app.pipeline.ProfileRequestHandler
import app.pipeline.ThreadSource
import app.session.SessionHolder
import datasource.PhotoDataSource
import datasource.ProfileDataSource
import datasource.ShipmentDataSource
import org.koin.core.module.Module

/**
 * The sender form's definitions (AddressScreen flow type 12, as app.contact4.ModelProvider
 * resolves them): its data sources, the steps ContactViewModel holds, the view model on them, the
 * order's ParcelState (orderFlowDefinitions) and SessionHolder, and its effect handler. LinkSource
 * comes from changeDestinationDefinitions.
 */
fun senderDefinitions(module: Module) {
    module.single { ShipmentDataSource(get()) }
    module.single { ProfileDataSource(get()) }
    module.single { PhotoDataSource(get()) }
    module.factory { ArchiveLoader(get()) }
    module.factory { MediaSource(get()) }
    module.factory { ThreadSource(get()) }
    module.factory { PhotoUploadRequest(get()) }
    module.factory { ProfileRequestHandler(get()) }
    // Because the arguments are found by type, the order's ParcelState single and LinkSource must
    // be registered in the same module, or building this view model fails.
    module.factory { ContactViewModel(get(), get(), get(), get(), get(), get(), get(), SessionHolder) }
    module.factory { ContactEffectHandler() }
}
