package tracking

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.error.ErrorScreenMessageModel
import contract.ScreenState
import contract.UiEffect
import toast.ToastMessage
import tracking2.TrackingIGTStateResult
import ui.components.EffectHandler
import ui.components.StateStore

// OrderScreen kind 1's (package tracking) view model, reducer, state and summary, written from the
// screen's calls; the tree has no call that fills the state.

/** One tracked order: its states, oldest first, and its status. */
data class TrackingData(val states: List<TrackingIGTStateResult>, val status: String?)

data class TrackingState(
    override val errorScreen: ErrorScreenMessageModel?,
    override val isLoading: Boolean,
    override var toastMessage: ToastMessage?,
    val data: List<TrackingData>?,
    /** The footer's two buttons. */
    val changeDestination: () -> Unit = {},
    val submitComplaint: () -> Unit = {},
) : ScreenState {
    override fun clearToastMessage() {
        toastMessage = null
    }
}

class TrackingViewModel : StateStore() {
    var trackNumber: String = ""
    var showDetails: Boolean = false

    override fun createInitialState(): ScreenState = TrackingState(null, false, null, null)
}

class TrackingModel : EffectHandler {
    override fun StateStore.updateState(isLoading: Boolean, toastMessage: ToastMessage?, errorScreen: ErrorScreenMessageModel?) {
        stateHolder.value = (stateHolder.value as TrackingState).copy(isLoading = isLoading, toastMessage = toastMessage, errorScreen = errorScreen)
    }

    override fun handleEffect(effect: UiEffect, viewModel: StateStore) {}
}

/** The latest state of the order, over the list of its states. */
@Composable
fun TrackingSummary(state: TrackingState, lastState: TrackingIGTStateResult) {
    Column(Modifier.padding(16.dp)) {
        Text(lastState.stateTitle)
        Text(lastState.operationCityName)
    }
}
