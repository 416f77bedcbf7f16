/*
 * Collects one city request: every Resource it emits, whether loading or a result, becomes one
 * effect from SearchResultMapper, which also gets the event and the fetch index.
 */
package app.citysearch.state

import app.citysearch.CitySearchViewModel
import app.http.request.Resource

/** Hands each Resource of a city request to the reducer as the effect SearchResultMapper makes of it. */
class FetchCoroutine(
  private val viewModel: CitySearchViewModel,
  private val event: OrderEffect, private val completion: Any?, private val index: Int
) : suspend (Resource) -> Unit {
  override suspend fun invoke(result: Resource) {
    viewModel.sendEffect(SearchResultMapper(result, event, index).invoke())
  }
}
