/*
 * Drives the contacts screen through onEvent. A Refresh event loads contacts through the
 * interactor and reports the result as a SuccessGetContact or ErrorPage effect for the effect
 * handler. A DeleteContact event sends a delete request through the repository. loadData and
 * onUpdatedData both send the same Refresh event, so every reload takes that one path. The initial
 * state starts loading with no contacts.
 */
package contacts

import app.contact.serialization.ContactDeleteRequest
import app.contact.serialization.DeleteContactRequest
import app.pipeline.MediaSource as GetContactInteractor
import app.pipeline.GroupLoader as GetContactRepository
import app.pipeline.loadData
import app.pipeline.send
import app.session.SessionHolder as UserSession
import ui.components.StateStore
import ui.components.handle
import contract.ScreenState
import contract.UiEvent

class ContactsViewModel(
    val repository: GetContactRepository,
    val interactor: GetContactInteractor,

    ) : StateStore() {

    /**
     * The list contents are ignored, and a full reload is triggered instead.
     */
    override fun onUpdatedData(updatedData: List<*>) {
        loadData()
    }

    override fun onEvent(event: UiEvent) {

        // This cast throws for any event that is not a ContactsEvent.
        event as ContactsEvent
        when (event) {
            is DeleteContact -> {
                launch {
                    // The request pairs the session's access token with the contact id taken from
                    // the event.
                    repository.send(
                        DeleteContactRequest(
                            UserSession.accessToken,
                            ContactDeleteRequest(
                                event.id
                            )
                        )
                    ).handle(
                        this@ContactsViewModel,
                        onSuccess = {

                        },
                        onFailure = {

                        })
                }
            }

            is ViewEffect.Refresh -> {
                launch {
                    // On failure, the message and the Refresh event itself go into ErrorPage, and
                    // the handler stores both in the error screen model.
                    interactor.loadData().handle(
                        this@ContactsViewModel,
                        onSuccess = {
                            sendEffect(
                                SuccessGetContact(it)
                            )
                        },
                        onFailure = {
                            sendEffect(
                                ErrorPage(
                                    it, event
                                )
                            )
                        })
                }

            }
        }

    }

    override fun loadData() {
        this.sendEvent(
            ViewEffect.Refresh
        )
    }

    override fun createInitialState(): ScreenState {
        return ContactsState(
            isLoading = true,
            toastMessage = null,
            errorScreen = null,
            contacts = null,
        )
    }
}
