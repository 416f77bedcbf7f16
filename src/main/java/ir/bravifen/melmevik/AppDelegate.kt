/*
 * Application entry point that sets up process-wide services once per process start. It starts
 * Koin dependency injection, installs a default crash handler and activates AppMetrica with
 * activity auto-tracking. Its companion holds mutable globals shared across the app.
 */
package ir.bravifen.melmevik

import android.app.Application

import app.crash.CrashHandler

import declarations.ModuleDeclarations

import di.appModule

import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig

import ir.bravifen.melmevik.ui.main.MainActivity

import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.osmdroid.util.GeoPoint

import app.ui.bridge.RootWindow

class AppDelegate : Application() {

    override fun onCreate() {
        super.onCreate()

        startKoin {
            modules(appModule)
            modules(module(moduleDeclaration = ModuleDeclarations(0)))
        }

        // Replaces the process-wide default, so an uncaught exception on any thread without its
        // own handler reaches CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(
            CrashHandler()
        )


        val config = AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY")
            .withLogs()
            .build()
        AppMetrica.activate(applicationContext, config)
        AppMetrica.enableActivityAutoTracking(this)
    }


    companion object {
        var geoPoint: GeoPoint? = null
        var rootState: RootWindow? = null

        /**
         * MainActivity.onCreate assigns this; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var mainActivity: MainActivity
    }
}
