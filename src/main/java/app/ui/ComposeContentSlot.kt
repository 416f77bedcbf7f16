/*
 * Shows the prize message in the home sheet only while the home's state says the lucky box dialog
 * is open. It collects the view model's state flow, so it recomposes on each new state and draws
 * nothing for states of another type.
 */
package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.flow.GlobalState
import app.flow.HomeScreenState
import app.flow.MainScreen

/**
 * The home's sheet (MainScreen.promo): once an item of the wheel is won (showDialogLuckyBox), the
 * prize's message that the home's effect kept in GlobalState.
 */
@Composable
fun ComposeContentSlot(screen: MainScreen) {
    val state by screen.viewModel().currentState.collectAsState()
    if ((state as? HomeScreenState)?.showDialogLuckyBox == true) {
        // The message is read from GlobalState when this draws, not from the collected state.
        Text(
            text = GlobalState.wheelMessage,
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}
