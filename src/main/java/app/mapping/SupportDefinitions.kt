/*
 * Registers several support screens in one place: the FAQ, the tickets list and new-ticket form,
 * the complaints list's reducer, the branches and lockers screen, and the time estimate. Every
 * definition here is a factory, data sources included, so each request builds new objects and
 * nothing here is shared between screens through Koin.
 */
package app.mapping

import app.callbacks2.TicketEffectHandler
import app.complaint3.ComplaintsReducer
import app.locker.ui.LockerViewModel
import app.locker.ui.StateReducer as LockerStateReducer
import app.usecase.BranchListUseCase
import app.order.ReviewEffectHandler
import app.order.ReviewViewModel
import app.pipeline.CurrencyLoader
import app.pipeline.ShareSource
import app.pipeline.TimeoutSetting
import app.pipeline.WalletLoader
import app.travel.search.TravelSearchViewModel
import app.viewmodel.TicketOnIntent
import datasource.CurrencyDataSource
import datasource.ShareDataSource
import datasource.WalletDataSource
import faq.FaqReducer
import faq.FaqViewModel
import org.koin.core.module.Module

/** The support jobs' definitions, as the factories in app/di build them. */
fun supportDefinitions(module: Module) {
    // ServiceFactory kinds 12 and 14: the FAQ's steps on the data source its requests go through.
    module.factory { ShareDataSource(get()) }
    // The 0 is fixed here, so whatever resolves a TimeoutSetting gets a new one holding 0.
    module.factory { TimeoutSetting(0) }
    module.factory { ShareSource(get()) }
    // FactoryBindings kind 18.
    module.factory { FaqViewModel(get(), get()) }
    // SecondModuleDefinitions kind 8.
    module.factory { FaqReducer() }
    // The tickets ("my requests"): the loader and the data source their requests go through.
    module.factory { CurrencyDataSource(get()) }
    module.factory { CurrencyLoader(get()) }
    module.factory { ReviewViewModel(get()) }
    // SecondModuleDefinitions' ReviewEffectHandler.
    module.factory { ReviewEffectHandler() }
    // The new-ticket form's view model and effect handler, on the same loader.
    module.factory { TicketOnIntent(get()) }
    module.factory { TicketEffectHandler() }
    // SecondModuleDefinitions' ComplaintsReducer (the complaints list; its screen makes its own view model).
    module.factory { ComplaintsReducer() }
    // The branches (LockerViewModel mode 0) and lockers screen: its calls, view model and reducer.
    module.factory { BranchListUseCase(get()) }
    // This definition takes a parameter, so callers must pass the mode with parametersOf, for
    // example parametersOf(0) for the branches. Resolving it without a parameter fails when the
    // lambda destructures the missing value. The other two arguments are resolved by type.
    module.factory { (mode: Int) -> LockerViewModel(mode, get(), get()) }
    module.factory { LockerStateReducer() }
    // The time estimate (SupportScreen kind 4, the home's "برآورد زمان"): its cities through the
    // cost estimate's VerificationLoader, its estimate through WalletLoader.
    module.factory { WalletDataSource(get()) }
    module.factory { WalletLoader(get()) }
    // This view model resolves VerificationLoader, which is registered in costEstimateDefinitions,
    // so it works only while that function is installed in the same module.
    module.factory { TravelSearchViewModel(get(), get()) }
}
