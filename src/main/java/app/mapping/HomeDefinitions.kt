/*
 * Registers the home screen: five data sources held once, ten per-request steps built over them,
 * and MainViewModel. The view model takes eleven resolved steps plus the SessionHolder object
 * itself.
 */
package app.mapping

import app.flow.HomeEffectHandler
import app.flow.MainViewModel
import app.pipeline.BlockListLoader
import app.pipeline.CommentLoader
import app.pipeline.EventLoader
import app.pipeline.LanguageSource
import app.pipeline.MessageSource
import app.pipeline.PaymentLoader
import app.pipeline.ReviewSource
import app.pipeline.SubscriptionLoader
import app.pipeline.SubscriptionSource
import app.pipeline.TagSource
import app.session.SessionHolder
import datasource.BlockListDataSource
import datasource.CommonDataSource
import datasource.EngagementDataSource
import datasource.LookupDataSource
import datasource.ReviewDataSource
import org.koin.core.module.Module

/**
 * The home's definitions (app.flow.MainScreen): its data sources, the steps MainViewModel holds,
 * the view model on them and SessionHolder, and HomeEffectHandler (SingleBindings kind 22). The
 * profile step (VideoUploadRequest) comes from profileDefinitions.
 */
fun homeDefinitions(module: Module) {
    // These data sources are singles, so every step below, and any other screen that resolves the
    // same types, shares one instance.
    module.single { EngagementDataSource(get()) }
    module.single { CommonDataSource(get()) }
    module.single { BlockListDataSource(get()) }
    module.single { LookupDataSource(get()) }
    module.single { ReviewDataSource(get()) }
    module.factory { PaymentLoader(get()) }
    module.factory { SubscriptionSource(get()) }
    module.factory { TagSource(get()) }
    module.factory { BlockListLoader(get()) }
    module.factory { ReviewSource(get()) }
    module.factory { SubscriptionLoader(get()) }
    module.factory { CommentLoader(get()) }
    module.factory { MessageSource(get()) }
    module.factory { EventLoader(get()) }
    module.factory { LanguageSource(get()) }
    // The eleven get() calls are filled by matching MainViewModel's parameter types. The profile
    // step comes from profileDefinitions, so that function must be installed in the same module or
    // building this view model fails. SessionHolder is passed directly as the Kotlin object, not
    // through Koin.
    module.factory { MainViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), SessionHolder) }
    module.factory { HomeEffectHandler() }
}
