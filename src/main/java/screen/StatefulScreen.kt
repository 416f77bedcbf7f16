/*
 * Splits a screen into three composables: only Render gets the ScreenState, while Actions and
 * Footer take no arguments; KoinComponent gives implementers Koin's get and inject.
 */
package screen

import androidx.compose.runtime.Composable
import contract.ScreenState
import org.koin.core.component.KoinComponent

/**
 * A screen that draws its view model's state (Render), its actions below it (Actions) and a footer;
 * it takes its view model and effect handler from Koin.
 */
interface StatefulScreen : KoinComponent {
    @Composable
    fun Render(state: ScreenState)

    @Composable
    fun Actions()

    @Composable
    fun Footer()
}
