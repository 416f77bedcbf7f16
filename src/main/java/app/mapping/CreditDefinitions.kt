/*
 * Registers the credit page's view model and handler over four per-request steps. Those steps read
 * two data sources that are anonymous objects wrapping the single ApiClient.
 */
package app.mapping

import app.elnelor.CreditEffectHandler
import app.elnelor.CreditViewModel
import app.network.ApiClient
import app.pipeline.CalendarLoader
import app.pipeline.CategoryLoader
import app.pipeline.FilterSource
import app.pipeline.LocaleSource
import datasource.CalendarDataSource
import datasource.GeneralDataSource
import org.koin.core.module.Module

/**
 * The credit page (app.elnelor.CashbackViewModel): DefinitionFactory2 kind 7's view model on its four
 * steps (the payments, the return-cash request, the bank link, the account's requests) and its
 * handler; the steps read the one client.
 */
fun creditDefinitions(module: Module) {
    // The client is fetched before the object expression, so the anonymous CalendarDataSource only
    // holds that one ApiClient. Because this is a single, the object is built once, on first
    // request, and then reused.
    module.single<CalendarDataSource> { val apiClient = get<ApiClient>(); object : CalendarDataSource { override val client = apiClient } }
    module.single<GeneralDataSource> { val apiClient = get<ApiClient>(); object : GeneralDataSource { override val client = apiClient } }
    module.factory { CategoryLoader(get()) }
    module.factory { FilterSource(get()) }
    module.factory { LocaleSource(get()) }
    module.factory { CalendarLoader(get()) }
    module.factory { CreditViewModel(get(), get(), get(), get()) }
    module.factory { CreditEffectHandler() }
}
