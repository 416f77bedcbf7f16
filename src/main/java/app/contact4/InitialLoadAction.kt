/*
 * Starts the request that matches a reducer event and feeds its result stream into
 * LoadPageCoroutine with a variant index. ShowMapRequest fetches polygon totals (0),
 * LocationRequested fetches contacts (1), and any other event fetches origin cities (2).
 */
package app.contact4

import app.contact.serialization.GetContactRequest
import app.pipeline.email
import app.pipeline.profile
import app.result.ResultHandle
import app.session.SessionHolder
import order.request.GetTotalPolygonRequest
import app.result.bodyAs
import address.search.CityResponse

internal suspend fun ContactViewModel.initialLoadAction(event: ReducerAction) {
    when (event) {

        is ShowMapRequest -> {
            settings.email(GetTotalPolygonRequest(SessionHolder.userId)).collectResult(LoadPageCoroutine(this, event, null, 0))

        }

        is LocationRequested -> {
            network.profile( GetContactRequest(token = SessionHolder.userId)).collectResult(LoadPageCoroutine(this, event, null, 1))

        }

        else ->
            (settings. buildPhotoUpload() as ResultHandle).bodyAs<CityResponse>().collectResult(LoadPageCoroutine(this, event, null, 2))

    }
}
