package app.mapping

import verification.VerificationEffectHandler
import verification.VerificationRepository
import verification.VerificationViewModel
import app.config.AppPrefs
import org.koin.core.module.Module

/**
 * The verification code's definitions for the app's Koin module (MappingSetup.install calls this
 * once VerificationViewModel is in the build: it waits for SessionHolder).
 */
fun Module.registerDefinitions() {
    factory { VerificationRepository(get()) }
    // DefinitionFactory2 kind 26: the code check, the login that follows it and where the login
    // is kept (the app's preferences, which the activity opens).
    factory { VerificationViewModel(get(), get(), AppPrefs.settings) }
    // FirstModuleDefinitions.
    factory { VerificationEffectHandler() }
}
