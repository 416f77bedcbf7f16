/*
 * Runs one fetch for CitySearchViewModel, chosen by variant: 0 inquires with the search text, 1
 * looks up by the stored coordinates and any other value inserts an order. Each flow is collected
 * with collectLatest, so a new emission cancels the handling of the previous one.
 */
package app.actions2

import app.config.ApiConfig
import app.changedestination.request.ChangeDestinationInqueryRequest
import app.http.request.Resource
import kotlinx.coroutines.CoroutineScope
import ui.components.state
import app.pipeline.findByLocation
import app.pipeline.inquire
import app.pipeline.insertOrder
import kotlinx.coroutines.flow.collectLatest

class FetchSuspendLambda(
  private val viewModel: CitySearchViewModel,
  private val event: MutableEvent,
  private val variant: Int
) : suspend (CoroutineScope) -> Unit {
  // variant picks the request; every result flow is handed to FetchCoroutine
  override suspend fun invoke(scope: CoroutineScope) { when (variant) {
    0 -> viewModel.repository.inquire(ChangeDestinationInqueryRequest(
      viewModel.searchText, ApiConfig.clientInfo)).collectLatest(FetchCoroutine(viewModel, event, null, 0) as suspend (Resource) -> Unit)
    1 -> viewModel.originRepository.findByLocation(
      viewModel.latitude.value.toDouble(), viewModel.longitude.value.toDouble()
    ).collectLatest(FetchCoroutine(viewModel, event, null, 1) as suspend (Resource) -> Unit)
    else -> {
      // State is read once, when the coroutine starts; variant 2 needs responseDestination and
      // responseOrder already set, or it throws NullPointerException before any request is made.
      val effectState = viewModel.state.value as ScreenStateData
      viewModel.destinationRepository.insertOrder(
        viewModel.latitude.value.toDouble(),
        viewModel.longitude.value.toDouble(),
        effectState.responseDestination ?: throw NullPointerException(),
        viewModel.destinationText.value, effectState.responseOrder!!.id
      ).collectLatest(FetchCoroutine(viewModel, event, null, 2) as suspend (Resource) -> Unit)
    }
  } }
}
