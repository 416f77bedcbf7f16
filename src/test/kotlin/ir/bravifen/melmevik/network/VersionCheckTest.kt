/*
 * Publishes a release for the config's clientType on CourierStandIn.server, then posts the app's
 * own versionCode and clientType to the version check. The reply is decoded into ApiModelResponse
 * of IsValidVersionResponse. The expected response carries the release's download link, with the
 * two booleans true then false and a null third field.
 */
package ir.bravifen.melmevik.network

import apimodel.ApiModelResponse
import app.data.launch.IsValidVersionResponse
import app.http.request.ApiRequest
import app.network.ApiClient
import app.network.ApiUrls
import app.version.VersionRequest
import courier.server.Release
import io.ktor.client.call.body
import ir.bravifen.melmevik.CourierStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class VersionCheckTest {
    @Test
    fun theVersionCheckReportsANewerRelease() = runBlocking {
        val config = CourierStandIn.appConfig()
        // The release is published before the request, so the check sees it for this client type.
        CourierStandIn.server.data.publish(
            config.clientType, Release(80, 70, null, "https://courier.example/app.apk")
        )
        val request = VersionRequest(config.versionCode, config.clientType)
        val response = ApiRequest(ApiUrls.IS_VALID_VERSION, ApiClient(config), request, null, 52).post()
            .body<ApiModelResponse<IsValidVersionResponse>>()
        assertTrue(response.isSuccess)
        // Whole-object equality pins every field of the reply at once.
        assertEquals(IsValidVersionResponse(true, false, null, "https://courier.example/app.apk"), response.data)
    }
}
