package app.pipeline

import app.contact.serialization.GetContactRequest
import app.network.ApiUrls
import app.network.buildRequest
import app.repository.ResponseWrapper
import app.result.ResultHandle
import app.session.SessionHolder
import app.result.bodyAs
import app.http.request.Resource
import kotlinx.coroutines.flow.Flow
import app.contact.response.GetContactResponse

/** The user's contacts for the sender form, sent through the profile data source. */
fun MediaSource.profile(request: GetContactRequest): Flow<Resource> =
    ResultHandle(ResponseWrapper(buildRequest(ApiUrls.GET_CONTACTS, source.client, request, SessionHolder.authorizationHeader()))).bodyAs<GetContactResponse>()
