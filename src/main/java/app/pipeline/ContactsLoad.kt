/*
 * The saved-contacts calls. The delete and the list load run inside runCatching and return a
 * Result, which fails on a thrown error or on a reply whose status is not 0. The contact update
 * goes through the shared call wrapper as a flow instead. Each call sends through its receiver's
 * source client, with the access token in the body where the request takes one.
 */
package app.pipeline

import app.contact.response.DeleteContactResponse
import app.contact.response.GetContactResponse
import app.contact.serialization.DeleteContactRequest
import app.contact.serialization.GetContactRequest
import app.http.request.ApiRequest
import app.network.ApiUrls
import app.session.SessionHolder
import contact2.GetContactResult
import helpers.UiHelpersSb
import app.contact.response.UpdateContactResponse
import app.contact.serialization.ContactUpdateRequest
import app.contact.serialization.UpdateContactRequest
import contact.UpdateContactModel
import kotlinx.coroutines.flow.Flow
import app.http.request.Resource
import io.ktor.client.call.body

// The saved addresses list's calls (contacts.ContactsViewModel): the server's reply as a Result, a
// failed call or a reply whose status is not 0 failing with its message.

/** Deletes one of the account's contacts (the list's repository). */
suspend fun GroupLoader.send(request: DeleteContactRequest): Result<DeleteContactResponse> = runCatching {
    val reply = ApiRequest(ApiUrls.DELETE_CONTACT, source.client, request, null, 52).post().body<DeleteContactResponse>()
    // error throws an IllegalStateException carrying the reply's message, and runCatching turns it
    // into a failed Result, as it does a failed post or decode.
    if (reply.status != 0) error(reply.message)
    reply
}

/** The account's contacts (the list's interactor), as the sender form's GetContactResult. */
suspend fun MediaSource.loadData(): Result<GetContactResult> = runCatching {
    // The token goes in the request body, and the header argument is null.
    val reply = ApiRequest(ApiUrls.GET_CONTACTS, source.client, GetContactRequest(token = SessionHolder.accessToken), null, 52)
        .post().body<GetContactResponse>()
    if (reply.status != 0) error(reply.message)
    // Null contacts give an empty list, so a success always holds a list; each row is converted by
    // UiHelpersSb.toResult.
    GetContactResult(reply.contacts.orEmpty().mapTo(ArrayList(), UiHelpersSb::toResult))
}

/** The contact edit's update (app.contact3.ContactViewModel's repository): UpdateContactResponse. */
fun BookingLoader.updateContact(model: UpdateContactModel): Flow<Resource> = call {
    // with makes the model's fields readable by name; they are passed positionally and must keep
    // ContactUpdateRequest's constructor order.
    val contact = with(model) {
        ContactUpdateRequest(addressFloor, addressNo, addressUnit, cellNumber, cityId, cityName, countryId, displayName, id, lastName,
            lat, lon, name, nationalId, postalCode, provinceName, text, textDetail, zipCode)
    }
    // The built contact is wrapped with the session's access token, and the reply is decoded
    // inside call, so a decode failure becomes CallError.
    ApiRequest(ApiUrls.UPDATE_CONTACT, source.client, UpdateContactRequest(contact, SessionHolder.accessToken), null, 52).post()
        .body<UpdateContactResponse>()
}
