/*
 * appConfig reads server before it builds the ApiConfig, so the server is running and the setting
 * points at it by the time Koin's client is configured. The base URLs and trailing numbers are
 * passed through unchanged, and only the timeout can vary per call.
 */
package ir.bravifen.melmevik

import app.network.ApiConfig
import courier.server.CourierServer

/**
 * The courier server stand-in for tests: one per test JVM, on a free port of 127.0.0.1, started on
 * first use. The courier.server setting then points the app's four base URLs at it.
 */
object CourierStandIn {
    /**
     * Kotlin's lazy is synchronized, so the server starts once; if start() throws, the next access
     * tries again.
     */
    private val started: CourierServer by lazy { CourierServer().start() }

    /** The setting is JVM-wide while each Robolectric sandbox has its own stand-in: set on each use. */
    val server: CourierServer
        get() = started.also { System.setProperty(ApiConfig.SERVER_SETTING, it.url) }

    /** The client configuration MainActivity's values give, read after the stand-in is up. */
    fun appConfig(requestTimeoutMillis: Long = 30_000): ApiConfig {
        // Read only for its side effects.
        server
        return ApiConfig(
            "https://omapi.courier.example/",
            "https://integrationapi.courier.example/",
            "https://boffice.courier.example/",
            "https://igtgatewayapi.courier.example/",
            "4.1.27",
            78,
            6,
            requestTimeoutMillis,
        )
    }
}
