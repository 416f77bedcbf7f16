/*
 * Registers three parcel screens: the parcel editor, the saved parcels list and a saved parcel's
 * edit. Their use cases and loaders are factories, so each view model gets its own. The reducer
 * and the two effect handlers are singles, shared by every screen that asks for them.
 */
package app.mapping

import app.parcel2.ParcelEditorViewModel
import app.parcel2.ParcelReducer
import app.pipeline.SessionLoader
import app.ui.components.AlmeLinViewModel
import app.ui.components.OrderEffectHandler
import datasource.OrderDataSource
import org.koin.core.module.Module
import parcel.favorite.ParcelsViewModel
import parcel.favorite.ScreenEffectHandler
import usecase.FormRepository
import usecase.HistoryUseCase
import usecase.ParcelEditorDaoUseCase
import usecase.ParcelEditorUseCase

/**
 * The parcel screen's definitions: its calls on the one HTTP client, ParcelEditorViewModel on them
 * and the order's shared ParcelState (orderFlowDefinitions), and its effect handler
 * (DefinitionFactory2 kind 10, SingleBindings kind 13); the saved parcels list's (ReturnCashScreen kind 2)
 * ParcelsViewModel on the same calls and the delete's source, and its ScreenEffectHandler; a saved
 * parcel's edit (AddressScreen type 13, ParcelProvider) AlmeLinViewModel on the same calls, and its
 * OrderEffectHandler.
 */
fun parcelDefinitions(module: Module) {
    module.factory { ParcelEditorUseCase(get()) }
    module.factory { ParcelEditorDaoUseCase(get()) }
    module.factory { FormRepository(get()) }
    module.factory { HistoryUseCase(get()) }
    module.factory { ParcelEditorViewModel(get(), get(), get(), get(), get()) }
    module.single { ParcelReducer() }
    // Unlike most data sources in the module, OrderDataSource is a factory here, so each
    // SessionLoader or view model that resolves it gets a new instance.
    module.factory { OrderDataSource(get()) }
    module.factory { SessionLoader(get()) }
    module.factory { ParcelsViewModel(get(), get()) }
    module.single { ScreenEffectHandler() }
    module.factory { AlmeLinViewModel(get(), get(), get()) }
    module.single { OrderEffectHandler() }
}
