package app.ui.screen

import android.content.res.Resources
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import contract.ScreenState
import contract.UiEvent
import kotlinx.coroutines.delay
import org.koin.core.component.KoinComponent
import toast.ToastType
import ui.components.EffectHandler
import ui.components.StateStore

/**
 * A screen run by a view model (StateStore) and its reducer (EffectHandler), as BaseEstimateScreen
 * hosts them: renderState draws the state the view model sets, with its toast and loading flag
 * shown over it (StateContent).
 */
interface StateHolder<S : ScreenState> : KoinComponent {
    val viewModel: StateStore

    fun getReducer(): EffectHandler

    @Composable
    fun renderState(state: S)

    fun onEvent(event: UiEvent) {
        viewModel.onEvent(event)
    }

    /** The screen's height in dp. */
    val screenSize: Float
        get() = Resources.getSystem().displayMetrics.run { heightPixels / density }
}

/** How long a toast stays on the screen. */
const val TOAST_MILLIS = 3_000L

@Suppress("UNCHECKED_CAST")
@Composable
fun <S : ScreenState> StateHolder<S>.StateContent(state: ScreenState) {
    Box(Modifier.fillMaxSize()) {
        renderState(state as S)
        if (state.isLoading) {
            CircularProgressIndicator(Modifier.align(Alignment.Center).testTag("LOADING"))
        }
        ToastOverlay(state)
    }
}

/** The state's toast at the bottom of the box, for TOAST_MILLIS (the list screens show it too). */
@Composable
fun androidx.compose.foundation.layout.BoxScope.ToastOverlay(state: ScreenState) {
    val toast = state.toastMessage
    var shown by remember(toast) { mutableStateOf(true) }
    if (toast != null && shown) {
        Surface(
            modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(16.dp).testTag("TOAST"),
            color = if (toast.type == ToastType.ERROR) MaterialTheme.colorScheme.errorContainer else MaterialTheme.colorScheme.primaryContainer,
            shape = MaterialTheme.shapes.medium,
        ) {
            Text(toast.message, Modifier.padding(16.dp))
        }
        LaunchedEffect(toast) {
            delay(TOAST_MILLIS)
            state.clearToastMessage()
            shown = false
        }
    }
}
