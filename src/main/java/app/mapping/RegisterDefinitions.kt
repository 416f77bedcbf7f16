/*
 * Registers the sign-up and code-check screens as factories on the receiving Module. The request
 * handler and repository are new on each request, like the view models over them.
 * VerificationViewModel also takes AppPrefs.settings, which is read each time one is built rather
 * than once at install.
 */
package app.mapping

import app.register.RegisterRequestHandler
import app.register.RegisterStateHandler
import app.register.RegisterViewModel
import verification.VerificationEffectHandler
import verification.VerificationRepository
import verification.VerificationViewModel
import app.config.AppPrefs
import org.koin.core.module.Module

/**
 * The registration's and the verification code's definitions for the app's Koin module
 * (MappingSetup.install calls this once RegisterViewModel and VerificationViewModel are in the
 * build: they wait for SessionHolder).
 */
fun Module.registerDefinitions() {
    factory { RegisterRequestHandler(get()) }
    // DefinitionFactory2 kind 23.
    factory { RegisterViewModel(get()) }
    // FirstModuleDefinitions.
    factory { RegisterStateHandler() }
    factory { VerificationRepository(get()) }
    // DefinitionFactory2 kind 26: the code check, the login that follows it and where the login
    // is kept (the app's preferences, which the activity opens).
    factory { VerificationViewModel(get(), get(), AppPrefs.settings) }
    // FirstModuleDefinitions.
    factory { VerificationEffectHandler() }
}
