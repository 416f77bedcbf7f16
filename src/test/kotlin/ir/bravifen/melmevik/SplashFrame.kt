/*
 * Sets up and tears down the global state the splash needs in tests. start loads the app's Koin
 * modules with CourierStandIn's ApiConfig, clears the navigation and dialog holders, sends the
 * splash's login hook to an empty screen and registers the resources provider. stop undoes the
 * hook and stops Koin.
 */
package ir.bravifen.melmevik

import androidx.compose.runtime.Composable
import app.estimate.ui.BaseScreen
import app.network.ApiConfig
import app.sheet.SuggestDialogState
import app.splash.SplashEffectHandler
import declarations.ModuleDeclarations
import di.appModule
import holder.SecretKeyHolder
import org.jetbrains.compose.resources.AndroidContextProvider
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import ui.components.NavigationHost

/** The app's frame as tests that show the splash start it: Koin with the stand-in's client, no screen or dialog left over. */
object SplashFrame {
    /** Where the splash moves on to, as the login screen is not in the build yet. */
    val next = object : BaseScreen() {
        @Composable
        override fun Content() {}
    }

    /**
     * Call this before building the activity and pair it with stop, since Koin cannot be started
     * twice in one JVM.
     */
    fun start() {
        startKoin {
            modules(appModule)
            modules(module(moduleDeclaration = ModuleDeclarations(0)))
            modules(module { single<ApiConfig> { CourierStandIn.appConfig() } })
        }
        SecretKeyHolder.controller = SecretKeyHolder.Controller {}
        // These holders are global and outlive a test within the JVM, so any leftovers are cleared
        // here.
        NavigationHost.current.value = null
        SuggestDialogState.current.value = null
        SplashEffectHandler.loginScreen = { next }
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
    }

    fun stop() {
        SplashEffectHandler.loginScreen = null
        stopKoin()
    }
}
