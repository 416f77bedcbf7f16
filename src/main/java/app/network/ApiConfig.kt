/*
 * Holds the base URLs and version values the HTTP client reads. Each base URL is resolved once, at
 * construction, through server(), so changing the setting afterwards does not affect a config
 * already built.
 */
package app.network

/**
 * What the HTTP client is built from: the four servers' base URLs and the app's version, as
 * MainActivity writes them (omapi, integrationapi, boffice, igtgatewayapi; version name, version
 * code, client type).
 *
 * The setting courier.server (system property, or the environment variable COURIER_SERVER)
 * points all four base URLs at one server, e.g. -Dcourier.server=http://127.0.0.1:8080/ for the
 * courier server stand-in; the URLs written by the app stay as they are.
 */
class ApiConfig(
    omApiBaseUrl: String,
    integrationApiBaseUrl: String,
    backOfficeBaseUrl: String,
    gatewayApiBaseUrl: String,
    val versionName: String,
    val versionCode: Int,
    val clientType: Int,
    val requestTimeoutMillis: Long = 30_000,
) {
    /**
     * server() is read once per field; when it is set, all four fields get the same value and the
     * constructor's URLs are ignored.
     */
    val omApiBaseUrl = server() ?: omApiBaseUrl
    val integrationApiBaseUrl = server() ?: integrationApiBaseUrl
    val backOfficeBaseUrl = server() ?: backOfficeBaseUrl
    val gatewayApiBaseUrl = server() ?: gatewayApiBaseUrl

    /**
     * Computed on each read: with versionName 2.1, versionCode 21 and clientType 1 it gives the
     * fixed name followed by /2.1 (21; 1). ClientSetup kind 3 sends it as the User-Agent.
     */
    val userAgent: String get() = "Melmevik/$versionName ($versionCode; $clientType)"

    companion object {
        const val SERVER_SETTING = "courier.server"

        /**
         * The system property wins over the environment variable, and a blank value counts as
         * unset. A slash is added when missing, so a base ending in /api becomes /api/ and
         * relative endpoint paths are appended to it instead of replacing its last segment.
         */
        fun server(): String? =
            (System.getProperty(SERVER_SETTING) ?: System.getenv("COURIER_SERVER"))
                ?.takeIf { it.isNotBlank() }
                ?.let { if (it.endsWith("/")) it else "$it/" }
    }
}
