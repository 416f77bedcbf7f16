package app.mapping

import app.pipeline.ShareSource
import app.pipeline.TimeoutSetting
import datasource.ShareDataSource
import faq.FaqReducer
import faq.FaqViewModel
import org.koin.core.module.Module

/** The support jobs' definitions, as the factories in app/di build them. */
fun supportDefinitions(module: Module) {
    // ServiceFactory kinds 12 and 14: the FAQ's steps on the data source its requests go through.
    module.factory { ShareDataSource(get()) }
    module.factory { TimeoutSetting(0) }
    module.factory { ShareSource(get()) }
    // FactoryBindings kind 18.
    module.factory { FaqViewModel(get(), get()) }
    // SecondModuleDefinitions kind 8.
    module.factory { FaqReducer() }
}
