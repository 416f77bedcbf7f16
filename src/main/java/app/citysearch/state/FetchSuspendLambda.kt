/*
 * Fetches a city list for the search view model: variant 0 reads from repository, any other value
 * from destinationRepository. Both flows are cast to Flow<Resource>, decoded as CityResponse and
 * collected into FetchCoroutine with index 0 or 1 respectively.
 */
package app.citysearch.state

import app.citysearch.CitySearchViewModel as SearchViewModel
import app.http.request.Resource
import app.result.bodyAs
import address.search.CityResponse
import ticket.TicketFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class FetchSuspendLambda(
  private val viewModel: SearchViewModel,
  private val event: OrderEffect, private val variant: Int
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) { when (variant) {
    0 -> (viewModel.repository.buildPhotoUpload(
      ) as Flow<Resource>).bodyAs<CityResponse>().collectLatest(FetchCoroutine(viewModel, event, null, 0))
    else -> (viewModel.destinationRepository.buildPhotoUpload() as Flow<Resource>).bodyAs<CityResponse>()
      .collectLatest(FetchCoroutine(viewModel, event, null, 1))
  } }
}
