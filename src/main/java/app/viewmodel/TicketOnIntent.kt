/*
 * Backs the new-ticket form. TicketForm holds the two typed values as Compose state, and
 * TicketOnIntent routes each intent. Load fetches the reasons and emits them as an effect, or
 * emits an error page that carries the failing intent. Sending resolves the typed subject to one
 * of the reasons in the current state, checks the text, and then posts the ticket.
 */
package app.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.callbacks2.ErrorPage
import app.callbacks2.ShowToast
import app.callbacks2.State
import app.callbacks2.SuccessGetTicketReason
import app.callbacks2.SuccessInsertTicket
import app.callbacks2.TicketIntent
import app.pipeline.CurrencyLoader
import app.pipeline.getTicketReasons
import app.pipeline.insertTicket
import app.ticket.request.TicketRequest
import contract.ScreenState
import contract.UiEvent
import toast.ToastFactory
import toast.ToastType
import ui.components.StateStore

/** The new-ticket form's fields: the reason picked (by its description) and the text. */
class TicketForm {
    val subject: MutableState<String> = mutableStateOf("")
    val body: MutableState<String> = mutableStateOf("")
}

/**
 * The new-ticket form's view model, which the form calls with its intents: loads the reasons,
 * keeps the form and sends it through the ticket loader.
 */
class TicketOnIntent(private val repository: CurrencyLoader) : StateStore() {
    val form = TicketForm()

    /**
     * Lets the form call the view model as a function with an intent.
     */
    operator fun invoke(intent: TicketIntent) = onEvent(intent)

    override fun createInitialState(): ScreenState = State(null, false, null, null)

    /**
     * The reasons start loading as soon as the store starts, before any intent arrives.
     */
    override fun onStart() = onEvent(TicketIntent.Load)

    override fun onEvent(event: UiEvent) {
        // Any event that is not a TicketIntent makes this cast throw.
        when (val intent = event as TicketIntent) {
            TicketIntent.Load -> launch {
                try {
                    sendEffect(SuccessGetTicketReason(repository.getTicketReasons()))
                } catch (e: Exception) {
                    sendEffect(ErrorPage(e.message ?: e.toString(), intent))
                }
            }
            is TicketIntent.SubjectChanged -> form.subject.value = intent.subject
            TicketIntent.SendTicketReason -> send()
        }
    }

    /** Checks the subject, then the text, and sends the ticket for the reason picked. */
    private fun send() {
        // A reason matches only when its description equals the subject exactly; while
        // listTicketResponse is null, reason is null.
        val reason = (currentState.value as State).listTicketResponse?.ticketReasons?.firstOrNull { it.description == form.subject.value }
        when {
            // Checks stop at the first failure, so a missing subject hides an empty text.
            reason == null -> sendEffect(ShowToast(ToastFactory.create("موضوع را وارد کنید", ToastType.ERROR)))
            form.body.value.isBlank() -> sendEffect(ShowToast(ToastFactory.create("شرح را وارد کنید", ToastType.ERROR)))
            else -> launch {
                try {
                    // A failed send becomes an error toast rather than an error page, so the form
                    // keeps what was typed.
                    sendEffect(SuccessInsertTicket(repository.insertTicket(TicketRequest(form.body.value, reason.id))))
                } catch (e: Exception) {
                    sendEffect(ShowToast(ToastFactory.create(e.message ?: e.toString(), ToastType.ERROR)))
                }
            }
        }
    }
}
