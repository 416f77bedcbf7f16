/*
 * Loads the ticket list when the screen starts. onStart sends Load, and handling Load runs
 * getTickets through a LoadingSpec. The spec's callbacks turn each stage into an effect:
 * LoadingStarted, LoadingFinished, ReviewsLoaded with the data, or ErrorPage with the message and
 * the Load event.
 */
package app.order

import app.data.ticket.TicketsResult
import app.pipeline.CurrencyLoader
import app.pipeline.getTickets
import contract.ScreenState
import contract.UiEvent
import ui.components.StateStore

class ReviewViewModel(
    private val repository : CurrencyLoader
) : StateStore() {

    override fun createInitialState(): ScreenState {
        return State()
    }

    override fun onEvent(event: UiEvent) {
        // The cast throws for any event that is not a ReviewEvent.
        event as ReviewEvent
        return when (event) {
            ReviewEvent.Load -> launchWith {
                LoadingSpec(
                    showLoading = { sendEffect(LoadingStarted) },
                    hideLoading = { sendEffect(LoadingFinished) },
                    onSuccess = { data: List<TicketsResult> ->
                        sendEffect(ReviewsLoaded(data))
                    },
                    onError = { message ->
                        sendEffect(ErrorPage(message, event))
                    }
                ).execute {
                    repository.getTickets()
                }
            }
        }
    }

    override fun onStart() {
        sendEvent(ReviewEvent.Load)
    }
}
