package di

import app.mapping.MappingSetup
import org.koin.dsl.module

/**
 * The app's first Koin module; its declaration is HttpClientPlugins kind 0, which hands the
 * module to MappingSetup.install.
 */
val appModule = module { MappingSetup.install(this) }
