/*
 * Sends real requests through an ApiClient with a 1-second request timeout to
 * CourierStandIn.server, covering three failures. An unreadable body draws a 500 that surfaces as
 * ServerResponseException. A slow answer surfaces as HttpRequestTimeoutException. An unknown
 * application type still decodes into ApiModelResponse, with isSuccess false. The server object is
 * shared, so the delay is reset in finally.
 */
package ir.bravifen.melmevik.network

import apimodel.ApiModelResponse
import app.data.launch.IsValidVersionResponse
import app.http.request.ApiRequest
import app.network.ApiClient
import app.network.ApiUrls
import app.version.TokenRequest
import app.version.VersionRequest
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ServerResponseException
import ir.bravifen.melmevik.CourierStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class ApiClientErrorTest {
    private val server = CourierStandIn.server
    private val client = ApiClient(CourierStandIn.appConfig(requestTimeoutMillis = 1_000))

    @Test
    fun aRequestTheServerCannotReadEndsInAServerError() {
        // A token request's body sent to the version check lacks versionCode and applicationTypeId.
        val error = assertThrows(ServerResponseException::class.java) {
            // post() throws on the 500 instead of returning the response, so the status is read
            // from the exception.
            runBlocking { ApiRequest(ApiUrls.IS_VALID_VERSION, client, TokenRequest("p", "u"), null, 52).post() }
        }
        assertEquals(500, error.response.status.value)
    }

    @Test
    fun anAnswerSlowerThanTheTimeoutEndsInATimeout() {
        // A 3-second delay against the client's 1-second timeout guarantees the timeout fires
        // first.
        server.responseDelayMillis = 3_000
        try {
            assertThrows(HttpRequestTimeoutException::class.java) {
                runBlocking { ApiRequest(ApiUrls.IS_VALID_VERSION, client, VersionRequest(78, 6), null, 52).post() }
            }
        } finally {
            // Reset in finally, so a failed assertion cannot leave later requests to the shared
            // server delayed.
            server.responseDelayMillis = 0
        }
    }

    @Test
    fun anUnsuccessfulAnswerGivesTheCallerTheServersMessage() = runBlocking {
        // No release is published for application type 99.
        val response = ApiRequest(ApiUrls.IS_VALID_VERSION, client, VersionRequest(78, 99), null, 52).post()
            .body<ApiModelResponse<IsValidVersionResponse>>()
        // A failed answer still decodes: isSuccess is false, the message carries the server's text
        // and data is null.
        assertFalse(response.isSuccess)
        assertEquals("نوع برنامه شناخته نشد", response.message)
        assertNull(response.data)
    }
}
