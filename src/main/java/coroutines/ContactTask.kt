/*
 * Runs one of two network flows for the new-contact screen and turns each Resource it collects
 * into an effect sent through the view model. The kind chooses the repository call, and the
 * payload supplies either the retry event or the contact to insert.
 */
package coroutines

import address.search.CityResponse
import app.messaging2.MessagingUtils
import app.contact.response.InsertContactResponse
import app.contact2.ContactViewModel
import app.contact2.ErrorPage
import app.contact2.MapAction
import app.contact2.ShowLoading
import app.contact2.ShowToast
import app.contact2.SuccessAddContact
import app.contact2.SuccessGetAllCities
import app.http.request.CallError
import app.http.request.Loading
import app.http.request.Resource
import app.http.request.Success
import contact.InsertContactModel
import kotlinx.coroutines.CoroutineScope
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.flow.Flow
import searchmapper.toCityResult
import toast.ToastFactory
import toast.ToastType

/**
 * The new contact's requests, started with launch: kind 3 loads the cities (payload: the event to
 * replay from the error page), kind 4 sends the contact (payload: its InsertContactModel). Each
 * Resource becomes the view model's effect.
 */
class ContactTask(
    private val viewModel: ContactViewModel,
    private val payload: Any?,
    completion: Any?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only 3 is tested; any other kind, not only 4, takes the insert branch.
        when (kind) {
            // Here payload must be a MapAction. It is cast only when an error page is built, so a
            // wrong type fails only at that point.
            3 -> (viewModel.addressRepository.buildListingDetail() as Flow<Resource>).collect { resource ->
                viewModel.sendEffect(
                    when (resource) {
                        is CallError -> ErrorPage(resource.callErrors.message as String, payload as MapAction)
                        Loading -> ShowLoading
                        is Success -> with((resource.data as HttpResponse).body<CityResponse>()) {
                            // Status 0 maps the reply to the city list; any other status puts
                            // persianMessage on an error page that can replay payload.
                            if (status == 0) SuccessGetAllCities(toCityResult())
                            else ErrorPage(persianMessage, payload as MapAction)
                        }
                    }
                )
            }
            else -> viewModel.contactRepository.execute(payload as InsertContactModel).collect { resource ->
                viewModel.sendEffect(
                    when (resource) {
                        is CallError -> ShowToast(ToastFactory.create(resource.callErrors.message as String, ToastType.ERROR))
                        // Unlike the city flow, insert failures only show an error toast and offer
                        // no retry page.
                        Loading -> ShowLoading
                        is Success -> with((resource.data as HttpResponse).body<InsertContactResponse>()) {
                            // Status 0 hands the reply, converted by
                            // MessagingUtils.toPlatformText, to SuccessAddContact.
                            if (status == 0) SuccessAddContact(MessagingUtils.toPlatformText(this))
                            else ShowToast(ToastFactory.create(persianMessage, ToastType.ERROR))
                        }
                    }
                )
            }
        }
    }
}
