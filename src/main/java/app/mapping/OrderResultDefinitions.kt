package app.mapping

import app.feedback.FeedbackViewModel
import app.feedback.StateUpdater
import org.koin.core.module.Module

/** The order result page's definitions (app.order4.OrderScreen), as the factories in app/di build them. */
fun orderResultDefinitions(module: Module) {
    // DefinitionFactory index 23.
    module.factory { FeedbackViewModel() }
    // SingleBindings kind 17 (FeedbackStateUpdater) and SecondModuleDefinitions' FeedbackEffectHandler.
    module.factory { StateUpdater() }
}
