/*
 * Registers the order list, the order detail, the change to a locker and the list's filter form in
 * one function. Each screen gets a new view model on each request, built from per-request steps
 * over shared data sources. Some of those sources and steps come from other definition functions,
 * so all of them must be installed into the same module.
 */
package app.mapping

import app.feature.contacts.ScreenEffectHandler
import app.feature.contacts.ScreenViewModel
import app.order.state.OrderEffectHandler
import app.order.state.OrdersViewModel
import app.pipeline.AccountLookup
import app.pipeline.AvatarLoader
import app.pipeline.ContactLoader
import app.pipeline.ContactLookup
import app.pipeline.CountryLookup
import app.pipeline.MapSource
import app.pipeline.ProfileUpdater
import datasource.MapDataSource
import app.pipeline.OrderRequestHandler
import app.pipeline.ProfileLookup
import app.pipeline.SettingsLoader
import app.pipeline.InvoiceLoader
import app.pipeline.LanguageSource
import app.pipeline.ProductLookup
import app.pipeline.ReceiptLoader
import datasource.AccountDataSource
import datasource.LookupDataSource
import org.koin.core.module.Module

/** The order list's definitions (app.order.state.OrdersScreen): its view model, its steps and their sources, its effect handler. */
fun ordersDefinitions(module: Module) {
    // Both are singles, so the steps below receive the same instance every time they are built.
    module.single { AccountDataSource(get()) }
    module.single { LookupDataSource(get()) }
    module.factory { InvoiceLoader(get()) }
    module.factory { ProductLookup(get()) }
    module.factory { LanguageSource(get()) }
    module.factory { ReceiptLoader(get()) }
    module.factory { AccountLookup(get()) }
    module.factory { ContactLoader(get()) }
    module.factory { AvatarLoader(get()) }
    // OrdersViewModel's seven arguments are matched by parameter type against the definitions in
    // the module. A new constructor parameter needs a definition for its type, or resolution fails
    // when the screen opens.
    module.factory { OrdersViewModel(get(), get(), get(), get(), get(), get(), get()) }
    // FirstModuleDefinitions kind 23.
    module.factory { OrderEffectHandler() }
    // The order detail (app.feature.contacts.OrderDetailScreen): its view model's steps on the
    // sources above (ProfileRequestHandler is the sender's, OrderDataSource the parcels').
    module.factory { CountryLookup(get()) }
    module.factory { SettingsLoader(get()) }
    module.factory { ProfileLookup(get()) }
    module.factory { OrderRequestHandler(get()) }
    module.factory { ScreenViewModel(get(), get(), get(), get(), get()) }
    module.factory { ScreenEffectHandler() }
    // The change to a locker (app.locker.order.ChangeLockerScreen): its view model's steps and reducer.
    module.single { MapDataSource(get()) }
    module.factory { ContactLookup(get()) }
    module.factory { ProfileUpdater(get()) }
    module.factory { MapSource(get()) }
    module.factory { app.locker.order.OrderViewModel(get(), get(), get()) }
    module.factory { app.locker.order.OrderReducer() }
    // The list's filter form (AddressScreen flow type 4, OrderFlowProvider 26 and 27): both city
    // lists come from the sender's origin cities step (PhotoUploadRequest, SenderDefinitions).
    module.factory { app.citysearch.CitySearchViewModel(get(), get()) }
    // The filter form's view model and reducer are both factories, so reopening the form starts
    // with fresh objects.
    module.factory { app.citysearch.state.SearchReducer() }
}
