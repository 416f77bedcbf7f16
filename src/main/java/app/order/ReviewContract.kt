package app.order

import app.data.ticket.TicketsResult
import contract.UiEffect
import contract.UiEvent

/** An event of the ticket list ("my requests"). */
sealed class ReviewEvent : UiEvent {
    /** Loads the tickets. */
    object Load : ReviewEvent()
}

/** An effect of the ticket list, which ReviewEffectHandler turns into state. */
abstract class ReviewEffect : UiEffect

/** A load has started. */
object LoadingStarted : ReviewEffect()

/** A load has ended. */
object LoadingFinished : ReviewEffect()

/** The tickets the server gave. */
data class ReviewsLoaded(val reviews: List<TicketsResult>) : ReviewEffect()
