/*
 * Saves an edited favourite parcel as a flow. The title check runs first and, on a message, ends
 * the flow with CallError before any request is sent. Otherwise the favourite and its single
 * parcel are posted, and ResponseWrapper's states are re-emitted, with Success decoded.
 */
package app.pipeline

import app.almelin.request.AlmeLinRequest
import app.almelin.request.UpdateFavParcelRequest
import app.errors.CallErrors
import app.favourite.AlmeLinModel
import app.http.request.ApiRequest
import app.http.request.CallError
import app.http.request.Resource
import app.http.request.Success
import app.network.ApiUrls
import app.repository.ResponseWrapper
import app.session.SessionHolder
import app.usecase.toRequest
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ralvoNia.UpdateFavParcelResponse
import usecase.ParcelEditorDaoUseCase

/**
 * A saved parcel's edit (AlmeLinViewModel's save, app.tasks.ParcelEffect kind 8): the name is
 * checked as the insert's step checks it (OrderRequestHandler), then the favourite with its one
 * parcel goes with the session's token; Loading, then Success with the decoded
 * UpdateFavParcelResponse (as ResultMapper kind 21 reads it), or CallError.
 */
fun ParcelEditorDaoUseCase.updateFavParcel(model: AlmeLinModel): Flow<Resource> = flow {
    // A non-empty result is a validation message, while null or empty means the name passes.
    val message = model.getTitleInputValue()
    if (!message.isNullOrEmpty()) {
        // This path emits no Loading, so a collector gets only the error.
        emit(CallError(CallErrors(message)))
        return@flow
    }
    // model.parcel must be set here, since the !! throws before any request when it is null; the
    // parcel is sent as a one-item list.
    val almeLin = AlmeLinRequest(model.displayName, model.id, listOf(model.parcel!!.toRequest()))
    // The token is sent both in the body and as the authorization header.
    val request = ApiRequest(ApiUrls.UPDATE_FAVOURITE_PARCEL, client, UpdateFavParcelRequest(almeLin, SessionHolder.accessToken), SessionHolder.authorizationHeader(), 52)
    // Each state from the wrapper is passed on as it arrives; only Success is replaced by the
    // decoded reply.
    ResponseWrapper(request).invoke { resource ->
        emit(if (resource is Success) Success((resource.data as HttpResponse).body<UpdateFavParcelResponse>()) else resource)
    }
}
