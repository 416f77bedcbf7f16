package app.estimate.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A screen with a header above the content of its view model's state and a bar below it.
 */
abstract class BaseEstimateScreen : BaseTitleScreen() {

    @Composable
    open fun BottomBar() {}

    @Composable
    override fun Content() {
        val state = screenState(viewModel, effectHandler)
        Column(Modifier.fillMaxSize()) {
            Header()
            Box(Modifier.weight(1f).fillMaxWidth()) {
                Content(state)
            }
            BottomBar()
        }
    }
}
