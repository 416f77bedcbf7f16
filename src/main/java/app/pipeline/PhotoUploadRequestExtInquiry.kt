package app.pipeline

import app.network.ApiUrls
import app.network.buildRequest
import app.repository.ResponseWrapper
import app.result.ResultHandle
import app.session.SessionHolder
import order.request.GetTotalPolygonRequest

/** The collection areas the sender's point must lie in, sent through the step's data source. */
fun PhotoUploadRequest.email(request: GetTotalPolygonRequest): ResultHandle =
    ResultHandle(ResponseWrapper(buildRequest(ApiUrls.GET_TOTAL_POLYGON, source.client, request, SessionHolder.authorizationHeader())))
