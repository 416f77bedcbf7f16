/*
 * Gives each screen a fixed layout: a header, then a body that fills the remaining height, with
 * the state's toast drawn over it. Subclasses supply the state store and the effect handler, and
 * the base turns the store's state into the argument of Content(state).
 */
package app.estimate.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.screen.StateToast
import contract.ScreenState
import contract.UiEvent
import ui.components.EffectHandler
import ui.components.StateStore

/**
 * A screen with a title bar above the content of its view model's state.
 */
abstract class BaseTitleScreen : BaseScreen() {

    abstract val viewModel: StateStore

    /** Hands the screen's events to its view model. */
    val eventHandler: (UiEvent) -> Unit get() = viewModel::sendEvent

    abstract val effectHandler: EffectHandler

    /**
     * Empty unless a subclass overrides it.
     */
    open val title: String
        get() = ""

    /**
     * Replaces BaseScreen's empty onStart; a subclass that overrides it again must call super, or
     * the view model is not started.
     */
    override fun onStart() {
        viewModel.onStart()
    }

    @Composable
    open fun Header() {
        TitleBar(title)
    }

    @Composable
    open fun Content(state: ScreenState) {}

    @Composable
    override fun Content() {
        val state = screenState(viewModel, effectHandler)
        Column(Modifier.fillMaxSize()) {
            Header()
            // The state's toast lies over the content's bottom.
            Box(Modifier.weight(1f).fillMaxWidth()) {
                // The body is drawn first and the toast after it in the same Box, so the toast
                // draws over the body.
                Column { Content(state) }
                StateToast(state)
            }
        }
    }
}
