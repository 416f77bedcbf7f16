/*
 * Registers the contacts screens' view models, the loaders and request step they resolve, one
 * shared ListingDetailDataSource, and their effect handlers and reducer. The contact2 and contact3
 * view models share a simple name, so both are written with their full package instead of being
 * imported.
 */
package app.mapping

import app.pipeline.BookingLoader
import app.pipeline.GroupLoader
import app.pipeline.ListingDetailRequest
import contacts.ContactsEffectHandler
import contacts.ContactsViewModel
import datasource.ListingDetailDataSource
import org.koin.core.module.Module

/**
 * The contacts' definitions: the saved addresses list (ReturnCashScreen kind 1, FactoryBindings
 * kind 14) on its delete and list calls, the new contact's (AddressScreen type 6, FactoryBindings
 * kind 6) and the contact edit's (type 7, kind 7) view models on the cities' call, the point's
 * description (LinkSource, changeDestinationDefinitions) and their save calls, and their effect
 * handlers. ProfileDataSource, MediaSource and ProfileRequestHandler come from senderDefinitions,
 * MediaDataSource from profileDefinitions.
 */
fun contactDefinitions(module: Module) {
    module.factory { GroupLoader(get()) }
    module.factory { ContactsViewModel(get(), get()) }
    // ContactsEffectHandler is a single, so every contacts screen gets the same handler instance.
    // The contact2 handler below is a factory and is new on each request.
    module.single { ContactsEffectHandler() }
    module.single { ListingDetailDataSource(get()) }
    module.factory { ListingDetailRequest(get()) }
    module.factory { BookingLoader(get()) }
    module.factory { app.contact2.ContactViewModel(get(), get(), get()) }
    module.factory { app.contact2.ContactEffectHandler() }
    module.factory { app.contact3.ContactViewModel(get(), get(), get()) }
    module.factory { app.contact3.ContactReducer() }
}
