/*
 * Asks the server once per start whether this app version may still run, and turns the answer, a
 * refusal or a failure into exactly one effect for SplashEffectHandler.
 */
package app.startup

import apimodel.ApiModelResponse
import app.auth.IsValidVersionResult
import app.data.launch.IsValidVersionResponse
import app.http.request.ApiRequest
import app.network.ApiClient
import app.network.ApiConfig
import app.network.ApiUrls
import app.version.VersionRequest
import contract.ScreenState
import io.ktor.client.call.body
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import toast.ToastFactory
import toast.ToastType
import ui.components.StateStore

/**
 * The splash's view model: each time the splash shows, it asks the server whether this version
 * (ApiConfig's version code and client type) is still valid and hands the answer to the splash's
 * effect handler, mapped as ResponseMapper kind 16 maps it.
 */
class SplashViewModel(
    private val client: ApiClient,
    private val config: ApiConfig,
) : StateStore() {

    /**
     * isLoading starts true, so the splash shows as busy until an effect updates its state.
     */
    override fun createInitialState(): ScreenState = SplashState(isLoading = true)

    override fun onStart() {
        launch {
            val effect = try {
                // The POST and the body decoding run on Dispatchers.IO, off the caller's thread.
                val response = withContext(Dispatchers.IO) {
                    ApiRequest(
                        ApiUrls.IS_VALID_VERSION, client, VersionRequest(config.versionCode, config.clientType), null, 52
                    ).post().body<ApiModelResponse<IsValidVersionResponse>>()
                }
                if (response.isSuccess) {
                    // The fields are copied one to one into IsValidVersionResult; if data is null,
                    // !! throws and the catch below turns that into an error toast.
                    val value = response.data!!
                    SuccessGetIsValidVersions(
                        IsValidVersionResult(
                            isLastUpdate = value.isLastUpdate,
                            isForceUpdate = value.isForceUpdate,
                            fileUrl = value.fileUrl,
                            downloadLink = value.downloadLink
                        )
                    )
                } else {
                    ShowToast(ToastFactory.create(response.message, ToastType.ERROR))
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown, so leaving the screen cancels the check instead of
                // showing an error toast.
                throw e
            } catch (e: Exception) {
                // A call that fails (server error, timeout, no connection) shows its message.
                ShowToast(ToastFactory.create(e.message ?: e.toString(), ToastType.ERROR))
            }
            // The effect is sent once, after whichever branch ran.
            sendUiEffect(effect)
        }
    }
}
