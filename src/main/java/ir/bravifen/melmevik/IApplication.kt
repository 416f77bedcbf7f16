/*
 * Sets up process-wide services when the app starts: Koin dependency injection, a global
 * uncaught-exception handler, and AppMetrica analytics with activity auto-tracking. The companion
 * object holds app-wide references that other code reads. appInstance and mainActivity are
 * lateinit, so reading them before they are assigned throws.
 */
package ir.bravifen.melmevik

import android.app.Application

import common.appModule

import core.AppComponent

import handlers.GlobalExceptionHandler

import instance.AppInstance

import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig

import org.koin.core.context.startKoin
import org.koin.dsl.module

class IApplication : Application() {
    companion object {
        var appComponent: AppComponent? = null
        lateinit var appInstance: AppInstance
        lateinit var mainActivity: MainActivity
    }

    override
    fun onCreate() {
        super.onCreate()

        // Koin starts first in onCreate, before any activity exists, so later code can resolve
        // dependencies.
        startKoin {
            modules(appModule)
            modules(module { })
        }
        //global uncaught exception handler
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(GlobalExceptionHandler())
        val config = AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").withLogs().build()
        AppMetrica.activate(applicationContext, config);

        //For Auto Tracker Screen PageNames
        AppMetrica.enableActivityAutoTracking(this);
    }

}
