/*
 * Registers the survey's view model and effect handler as factories, so every resolution builds
 * new instances.
 */
package app.mapping

import app.ui.screen2.SurveyEffectHandler
import app.ui.screen2.SurveyViewModel
import org.koin.core.module.Module

/** The survey's definitions (ServiceResolver indexes 20 and 21 ask for them). */
fun surveyDefinitions(module: Module) {
    module.factory { SurveyViewModel(get()) }
    module.factory { SurveyEffectHandler() }
}
