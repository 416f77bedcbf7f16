/*
 * Registers the packaging page: a new ReviewRequest and ChoiceEventHandler on each request, over
 * one shared SocialDataSource.
 */
package app.mapping

import app.events.ChoiceEventHandler
import app.pipeline.ReviewRequest
import datasource.SocialDataSource
import org.koin.core.module.Module

/** The packaging page (app.events.PackagesScreen): FactoryBindings kind 2's view model on its request's one client. */
fun packagesDefinitions(module: Module) {
    module.single { SocialDataSource(get()) }
    module.factory { ReviewRequest(get()) }
    module.factory { ChoiceEventHandler(get()) }
}
