/*
 * Sends one of two save requests for the contacts screen and passes each emitted result to a
 * ResultCollector bound to the view model. The request body is built from the view model's state,
 * selected suggestion or timeText, plus the session holder's user id, with its access token sent
 * alongside.
 */
package app.feature.contacts

import app.session.SessionHolder as AppGlobals
import ui.components.state
import app.http.request.Endpoints
import app.network.request.SaveFavRequest
import app.network.request.SaveTimeRequest
import app.network.request.TimeValue
import app.pipeline.invoke
import kotlinx.coroutines.flow.collectLatest

/**
 * op 0 saves the favourite; any other value, for example 1, saves the time.
 */
internal suspend fun EffectCoroutine(viewModel: ScreenViewModel, op: Int) {
    when (op) {
        0 -> saveFav(viewModel)
        else -> saveTime(viewModel)
    }
}

// ─── saveFav ─────────────────────────────────────────────────────────────────
private suspend fun saveFav(viewModel: ScreenViewModel) {
    val addressName = (viewModel.state.value as State).order?.addressName ?: ""
    val addressId = viewModel.selectedSuggestion.value?.id?.toString() ?: "null"
    val params = SaveFavRequest(addressName, addressId, AppGlobals.userId)
    val response = viewModel.repository(Endpoints.saveFavUrl, params, AppGlobals.accessToken)
    // collectLatest cancels the handling of an earlier emission once a newer one arrives, so only
    // the latest result is sure to be handled in full.
    response.collectLatest(ResultCollector(viewModel, null, 0)::emit)
}

// ─── saveTime ────────────────────────────────────────────────────────────────
private suspend fun saveTime(viewModel: ScreenViewModel) {
    val body = SaveTimeRequest(
        TimeValue(viewModel.timeText),
        AppGlobals.userId,
    )

    val response = viewModel.dataSource(Endpoints.saveTimeUrl, body, AppGlobals.accessToken)
    response.collectLatest(ResultCollector(viewModel, null, 3)::emit)

}
