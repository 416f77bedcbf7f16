/*
 * Builds the one HTTP client the requests go through, wiring each plugin to the ClientSetup kind
 * that configures it.
 */
package app.network

import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.observer.ResponseObserver

/**
 * The app's HTTP client: the Ktor client the request classes take as their client.
 */
typealias ApiClient = HttpClient

/**
 * Builds the client as app/di/HttpClientPlugins.kt configures it: plugins in its order, the
 * response validator, and the CIO engine last.
 */
fun ApiClient(config: ApiConfig): ApiClient = HttpClient(CIO) {
    // With this off, Ktor's own status check is skipped and kind 6's validator is the only place a
    // non-2xx reply becomes an exception.
    expectSuccess = false
    install(HttpTimeout, ClientSetup(0, config))
    install(Logging, ClientSetup(1, config))
    install(ContentNegotiation, ClientSetup(2, config))
    install(UserAgent, ClientSetup(3, config))
    install(ResponseObserver, ClientSetup(4, config))
    HttpResponseValidator(ClientSetup(6, config))
    defaultRequest(ClientSetup(7, config))
    // Kind 5 only casts to CIOEngineConfig and sets nothing, so the engine keeps CIO's defaults;
    // timeouts come from HttpTimeout (kind 0).
    engine(ClientSetup(5, config))
}
