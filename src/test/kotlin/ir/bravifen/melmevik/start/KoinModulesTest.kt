/*
 * Starts Koin with the same three module sets as SignInHost.start and checks that ApiClient is a
 * single, because two lookups return the same instance. The client is closed at the end, and
 * stopKoin runs after each test so that later tests can start Koin.
 */
package ir.bravifen.melmevik.start

import app.network.ApiClient
import app.network.ApiConfig
import declarations.ModuleDeclarations
import di.appModule
import ir.bravifen.melmevik.CourierStandIn
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

class KoinModulesTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun theModulesAppDelegateStartsGiveOneHttpClient() {
        val koin = startKoin {
            modules(appModule)
            modules(module(moduleDeclaration = ModuleDeclarations(0)))
            modules(module { single<ApiConfig> { CourierStandIn.appConfig() } })
        }.koin
        val client = koin.get<ApiClient>()
        assertSame(client, koin.get<ApiClient>())
        client.close()
    }
}
