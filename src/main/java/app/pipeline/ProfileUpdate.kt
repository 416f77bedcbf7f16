/*
 * Builds the profile save as a Flow<Resource>. It copies the form model into AccountUpdateRequest
 * and wraps that with the session token in UpdateProfileInfoRequest. ResponseWrapper runs the call
 * and reports each resource to a callback, and the callback emits into this flow. Only a Success
 * is changed on the way, decoded into UpdateProfileInfoResponse, so collectors get a typed reply
 * instead of the raw HttpResponse.
 */
package app.pipeline

import account.update.AccountUpdateModel
import app.http.request.ApiEndpoints
import app.http.request.ApiRequest
import app.http.request.Resource
import app.http.request.Success
import app.repository.ResponseWrapper
import app.session.SessionHolder
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import profile.UpdateProfileInfoResponse
import profile.request.AccountUpdateRequest
import profile.request.UpdateProfileInfoRequest

/**
 * The profile edit's save (ui.profile.ProfileViewModel): the form's values with the session's
 * token; Loading, then Success with the decoded UpdateProfileInfoResponse (as ResultMapper kind 4
 * reads it), or CallError.
 */
fun AgentLoader.updateUserInfo(model: AccountUpdateModel): Flow<Resource> = flow {
    // orEmpty turns a null address, birthday, email, isReal or cellNumber into an empty string;
    // the other fields pass through unchanged.
    val account = model.run {
        AccountUpdateRequest(
            address.orEmpty(), birthday.orEmpty(), email.orEmpty(), isReal.orEmpty(), cellNumber.orEmpty(),
            job, lastName, name, sex, nationalId, economicCode, certificate, telNumber, orgName,
        )
    }
    // The token is sent twice: inside UpdateProfileInfoRequest and as the authorization header.
    val request = ApiRequest(ApiEndpoints.UPDATE_PROFILE_INFO_URL, source.client, UpdateProfileInfoRequest(account, SessionHolder.accessToken), SessionHolder.authorizationHeader(), 52)
    // The callback emits inside this flow's block. Only a Success is decoded; Loading and
    // CallError are re-emitted unchanged.
    ResponseWrapper(request).invoke { resource ->
        emit(if (resource is Success) Success((resource.data as HttpResponse).body<UpdateProfileInfoResponse>()) else resource)
    }
}
