/*
 * Each call wraps its whole body in runCatching, so network errors, decoding errors and the status
 * check all reach the caller as a failed Result, and nothing throws out of these functions.
 * Replies are mapped into the screens' own types. Packing types become an EventList and saved
 * parcels a ParcelList. An inserted parcel becomes an InsertRalvoNiaResult, and the limits go
 * through MessagingUtils.toLayoutState.
 */
package usecase

import app.almelin.request.AlmeLinRequest
import app.almelin.request.GetRalvoNiaRequest
import app.almelin.request.InsertRalvoNiaRequest
import app.messaging2.MessagingUtils
import app.favourite.AlmeLinModel
import app.favourite2.AlmeLinResult
import app.favourite2.InsertRalvoNiaResult
import app.favourite2.ParcelList
import app.http.request.ApiEndpoints
import app.http.request.ApiRequest
import app.network.ApiClient
import app.network.ApiUrls
import app.packages.validation.PackageTypeResponse
import app.packages.validation.PackageValidationResponse
import app.packaging.EventList
import app.packaging.PackageTypeResultItem
import app.packaging.PackageValidationResult
import app.session.SessionHolder
import app.usecase.toRequest
import io.ktor.client.call.body
import profile.request.ProfileInfoRequest
import ralvoNia.FavParcelsResponse
import ralvoNia.InsertRalvoNiaResponse

// The parcel screen's calls (ParcelEditorViewModel): each one request with the session's token; a
// status other than 0 fails with the server's message.

/** The package and envelope types the parcel may be packed in (PackageTypeResponse). */
class ParcelEditorUseCase(val client: ApiClient) {
    suspend fun getPackageType(): Result<EventList> = runCatching {
        // The package-type and validation calls send a null header and only the token in the body,
        // while the saved-parcel list sends both; every call passes 52 as ApiRequest's last
        // argument.
        val response = ApiRequest(ApiUrls.GET_PARCEL_PACKAGE_TYPES, client, ProfileInfoRequest(token = SessionHolder.accessToken), null, 52)
            .post().body<PackageTypeResponse>()
        // A null persianMessage gives an exception with a null message, which handle and
        // performFlow then replace with the exception's toString.
        if (response.status != 0) throw IllegalStateException(response.persianMessage)
        response.toLibraryModel()
    }
}

/** The reply's packing types as the screens keep them (also the packaging page's, tasks.StoreTask kind 1). */
fun PackageTypeResponse.toLibraryModel() = EventList(packageTypes.map {
    // Each item is rebuilt field by field in this positional order, and the reply's order is kept.
    PackageTypeResultItem(it.caption, it.envelopSupport, it.id, it.isDefault, it.jetId, it.lockerSupport, it.packageCost, it.packageSupport, it.size, it.text)
})

/** The account's saved parcels: the list (GetRalvoNiaRequest) and saving one under a name. */
class ParcelEditorDaoUseCase(val client: ApiClient) {
    suspend fun getFavParcels(): Result<ParcelList> = runCatching {
        val response = ApiRequest(ApiEndpoints.GET_PARCELS_URL, client, GetRalvoNiaRequest(SessionHolder.accessToken), SessionHolder.authorizationHeader(), 52)
            .post().body<FavParcelsResponse>()
        if (response.status != 0) throw IllegalStateException(response.persianMessage)
        // almeLins goes into ParcelList exactly as the reply holds it.
        ParcelList(response.almeLins)
    }

    suspend fun insertFavParcel(model: AlmeLinModel): Result<InsertRalvoNiaResult> = runCatching {
        // model.parcel must be non-null; otherwise !! throws inside runCatching, so a missing
        // parcel comes back as a failed Result and no request is sent.
        val request = AlmeLinRequest(model.displayName, model.id, listOf(model.parcel!!.toRequest()))
        val response = ApiRequest(ApiUrls.INSERT_FAVOURITE_PARCELS, client, InsertRalvoNiaRequest(request, SessionHolder.accessToken), null, 52)
            .post().body<InsertRalvoNiaResponse>()
        if (response.status != 0) throw IllegalStateException(response.persianMessage)
        // A reply with no almeLin gives an InsertRalvoNiaResult holding null; otherwise the saved
        // parcel is wrapped with its own name and id and a one-element list of itself.
        InsertRalvoNiaResult(response.almeLin?.let { AlmeLinResult(it.displayName, it.id, arrayListOf(it)) })
    }
}

/** The limits a parcel's weight and declared value must keep (PackageValidationResponse). */
class FormRepository(val client: ApiClient) {
    /**
     * Uses the same request shape as getPackageType, sent to the validation endpoint.
     */
    suspend fun getPackageValidation(): Result<PackageValidationResult> = runCatching {
        val response = ApiRequest(ApiUrls.GET_PACKAGE_VALIDATION, client, ProfileInfoRequest(token = SessionHolder.accessToken), null, 52)
            .post().body<PackageValidationResponse>()
        if (response.status != 0) throw IllegalStateException(response.persianMessage)
        MessagingUtils.toLayoutState(response)
    }
}

/** The parcel screen's fifth step; the view model takes it but calls it nowhere. */
class HistoryUseCase(val client: ApiClient)
