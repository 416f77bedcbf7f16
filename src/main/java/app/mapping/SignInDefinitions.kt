package app.mapping

import app.config.AppPrefs
import app.login2.LoginReducer
import app.login2.LoginViewModel
import app.login2.LoginViewModel2
import app.pipeline.TrackingRequestHandler
import app.splash.SplashEffectHandler
import org.koin.core.module.Module

/**
 * The password login's definitions for the app's Koin module (MappingSetup.install calls this once
 * LoginViewModel2 and TrackingRequestHandler are in the build: they wait for SessionHolder), and
 * the login screen as the one the splash moves on to.
 */
fun Module.signInDefinitions() {
    // LambdaDefinitionFactory kind 13.
    factory { TrackingRequestHandler(get()) }
    // FirstModuleDefinitions.
    factory { LoginReducer() }
    // The login is kept in the app's preferences, which the activity opens (AppPrefs).
    factory { LoginViewModel2(get(), get(), get(), AppPrefs.settings) }
    // The screen the splash moves on to.
    SplashEffectHandler.loginScreen = { LoginViewModel() }
}
