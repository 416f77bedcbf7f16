/*
 * Supplies the body of each Ktor configuration block as a callable chosen by kind, so ApiClient
 * installs every plugin by passing the same type with a different number. Each branch reads only
 * its ApiConfig and the config object Ktor passes in. A kind paired with the wrong plugin fails
 * its cast with ClassCastException when the client is built.
 */
package app.network

import io.ktor.client.engine.cio.CIOEngineConfig
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpCallValidatorConfig
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.plugins.UserAgentConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.logging.ANDROID
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.plugins.observer.ResponseObserverConfig
import io.ktor.client.statement.bodyAsText
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * The configuration blocks the client is built with, one per kind, in the order
 * app/di/HttpClientPlugins.kt installs them: 0 HttpTimeout, 1 Logging, 2 ContentNegotiation,
 * 3 UserAgent, 4 ResponseObserver, 5 the CIO engine; then 6 the response validator (its kind 14)
 * and 7 the default request, which sends endpoint paths to the omapi server.
 * Each kind casts v to the config its branch expects.
 */
class ClientSetup(private val kind: Int, private val config: ApiConfig) : (Any?) -> Unit {

    override fun invoke(v: Any?) {
        when (kind) {
            0 -> (v as HttpTimeoutConfig).apply {
                // One value bounds the whole request, the connection and the gap between socket
                // packets alike; the default 30_000 gives 30 seconds for each.
                requestTimeoutMillis = config.requestTimeoutMillis
                connectTimeoutMillis = config.requestTimeoutMillis
                socketTimeoutMillis = config.requestTimeoutMillis
            }
            1 -> (v as LoggingConfig).apply {
                logger = Logger.ANDROID
                // LogLevel.ALL writes headers and bodies of every request and reply, not just the
                // request lines.
                level = LogLevel.ALL
            }
            // Replies with fields the models lack are read without error. With explicitNulls off,
            // null properties are left out when encoding, and missing ones decode as null where
            // the property is nullable.
            2 -> (v as ContentNegotiationConfig).json(Json {
                ignoreUnknownKeys = true
                explicitNulls = false
            })
            3 -> (v as UserAgentConfig).agent = config.userAgent
            // Logs only the status code and the URL of each response, on top of what the Logging
            // plugin writes.
            4 -> (v as ResponseObserverConfig).onResponse { response ->
                Logger.ANDROID.log("HTTP ${response.status.value} ${response.call.request.url}")
            }
            // The engine block is given nothing to set; the cast only checks the type.
            5 -> v as CIOEngineConfig
            // The client is built with expectSuccess = false: without the default success check,
            // non-2xx responses do not throw by themselves; this validator judges them.
            6 -> (v as HttpCallValidatorConfig).apply {
                validateResponse { response ->
                    val status = response.status.value
                    // Only statuses of 300 and above throw, and the body is read as text first so
                    // the exception carries it. For example, 404 falls in 400..499 and becomes a
                    // ClientRequestException, while 503 becomes a ServerResponseException.
                    if (status >= 300) {
                        val text = response.bodyAsText()
                        when (status) {
                            in 300..399 -> throw RedirectResponseException(response, text)
                            in 400..499 -> throw ClientRequestException(response, text)
                            else -> throw ServerResponseException(response, text)
                        }
                    }
                }
            }
            else -> (v as DefaultRequest.DefaultRequestBuilder).url(config.omApiBaseUrl)
        }
    }
}
