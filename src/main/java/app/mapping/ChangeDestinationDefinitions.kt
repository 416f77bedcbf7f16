/*
 * Registers the change-destination pieces with Koin. The two data sources are singles, shared by
 * whatever resolves them. The loaders, the view model, the effect handler and the list model are
 * factories, made anew on each resolution.
 */
package app.mapping

import app.actions2.CitySearchViewModel
import app.actions2.ScreenEffectHandler
import app.pipeline.FavoriteLoader
import app.pipeline.HistoryLoader
import app.pipeline.LinkSource
import datasource.HistoryDataSource
import datasource.LinkDataSource
import org.koin.core.module.Module

/** Change destination: its view model, effect handler and the three request steps. */
fun changeDestinationDefinitions(module: Module) {
    module.single { HistoryDataSource(get()) }
    module.single { LinkDataSource(get()) }
    // SecondModuleDefinitions kinds 26 and 27, ServiceFactory 19.
    module.factory { FavoriteLoader(get()) }
    module.factory { HistoryLoader(get()) }
    module.factory { LinkSource(get()) }
    // DefinitionFactory2 kind 4 names this view model.
    module.factory { CitySearchViewModel(get(), get(), get()) }
    module.factory { ScreenEffectHandler() }
    // OrderScreen kind 2, the change of destination list.
    module.factory { changeDestinationList.ChangeDestinationViewModel(get()) }
    module.factory { changeDestinationList.ChangeDestinationModel() }
}
