package ir.bravifen.melmevik.start

import declarations.ModuleDeclarations
import di.appModule
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

class KoinModulesTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun theModulesAppDelegateStartsLoad() {
        startKoin {
            modules(appModule)
            modules(module(moduleDeclaration = ModuleDeclarations(0)))
        }
        assertNotNull(GlobalContext.getOrNull())
    }
}
