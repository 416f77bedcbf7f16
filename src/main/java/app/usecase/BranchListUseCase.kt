package app.usecase

import app.branches.request.BranchesRequest
import app.branches.response.BranchesResponse
import app.http.request.ApiRequest
import app.http.request.Resource
import app.network.ApiClient
import app.network.ApiUrls
import app.pipeline.call
import io.ktor.client.call.body
import kotlinx.coroutines.flow.Flow

/** The branches (BranchesResponse), as LockerListUseCase gives the lockers. */
class BranchListUseCase(val client: ApiClient) {
    operator fun invoke(request: BranchesRequest): Flow<Resource> = call {
        ApiRequest(ApiUrls.GET_BRANCHES, client, request, null, 52).post().body<BranchesResponse>()
    }
}
