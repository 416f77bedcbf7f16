package app.pipeline

import app.network.ApiUrls
import app.network.buildRequest
import app.repository.ResponseWrapper
import app.result.ResultHandle
import app.session.SessionHolder
import order.request.GetTotalPolygonRequest
import app.result.bodyAs
import app.http.request.Resource
import kotlinx.coroutines.flow.Flow
import insertorder.response.GetTotalPolygonResponse

/** The collection areas the sender's point must lie in, sent through the step's data source. */
fun PhotoUploadRequest.email(request: GetTotalPolygonRequest): Flow<Resource> =
    ResultHandle(ResponseWrapper(buildRequest(ApiUrls.GET_TOTAL_POLYGON, source.client, request, SessionHolder.authorizationHeader()))).bodyAs<GetTotalPolygonResponse>()
