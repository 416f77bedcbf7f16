package app.mapping

import org.koin.core.module.Module

/**
 * Fills the app's Koin module (HttpClientPlugins kind 0 calls this for `di.appModule`) with the
 * definitions that the factories in app/di build. A definition is registered here once its
 * factory class is in the build; none is yet (see the report of the start helper).
 */
object MappingSetup {
    fun install(module: Module) {
    }
}
