/*
 * Fetches the branch list as a Flow of Resource, decoding the raw HttpResponse inside each Success
 * into a BranchesResponse and passing every other Resource through unchanged.
 */
package app.usecase

import app.branches.request.BranchesRequest
import app.branches.response.BranchesResponse
import app.http.request.Resource
import app.http.request.Success
import app.network.ApiClient
import app.network.ApiUrls
import app.network.buildRequest
import app.repository.ResponseWrapper
import app.result.ResultHandle
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The branches; a Success carries the decoded BranchesResponse (as the complaint reasons are loaded). */
class BranchListUseCase(val client: ApiClient) {
    /**
     * The decoding runs inside map, once for each Success emitted, so a decode failure surfaces as
     * an exception from the flow.
     */
    operator fun invoke(request: BranchesRequest): Flow<Resource> =
        ResultHandle(ResponseWrapper(buildRequest(ApiUrls.GET_BRANCHES, client, request, null)))
            .map { if (it is Success) Success((it.data as HttpResponse).body<BranchesResponse>()) else it }
}
