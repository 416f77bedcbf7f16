package faq

import contract.UiEffect
import contract.UiEvent

/** An effect of the FAQ screen, which FaqReducer turns into state. */
abstract class ViewEffect : UiEffect

/** An event of the FAQ screen. */
sealed class FaqEvent : UiEvent {
    /** Loads the FAQ titles. */
    object Load : FaqEvent()
}

/** A load has started. */
object LoadingEffect : ViewEffect()

/** Nothing to change. */
object IdleEffect : ViewEffect()

/** The toast was shown. */
object ClearEffect : ViewEffect()

/** A load failed without a page of its own. */
object FailEffect : ViewEffect()
