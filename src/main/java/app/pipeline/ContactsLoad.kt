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
import io.ktor.client.call.body

// The saved addresses list's calls (contacts.ContactsViewModel): the server's reply as a Result, a
// failed call or a reply whose status is not 0 failing with its message.

/** Deletes one of the account's contacts (the list's repository). */
suspend fun GroupLoader.send(request: DeleteContactRequest): Result<DeleteContactResponse> = runCatching {
    val reply = ApiRequest(ApiUrls.DELETE_CONTACT, source.client, request, null, 52).post().body<DeleteContactResponse>()
    if (reply.status != 0) error(reply.message)
    reply
}

/** The account's contacts (the list's interactor), as the sender form's GetContactResult. */
suspend fun MediaSource.loadData(): Result<GetContactResult> = runCatching {
    val reply = ApiRequest(ApiUrls.GET_CONTACTS, source.client, GetContactRequest(token = SessionHolder.userId), null, 52)
        .post().body<GetContactResponse>()
    if (reply.status != 0) error(reply.message)
    GetContactResult(reply.contacts.orEmpty().mapTo(ArrayList(), UiHelpersSb::toResult))
}
