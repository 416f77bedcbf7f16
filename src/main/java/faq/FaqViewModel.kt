/*
 * Holds the FAQ state and turns events into work. Starting the screen sends Load, which launches
 * getFaqTitles. The query field is Compose state that the screen binds to its search field.
 */
package faq

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.pipeline.ShareSource
import app.pipeline.TimeoutSetting
import contract.ScreenState
import ui.components.StateStore
import contract.UiEvent

public class FaqViewModel(api: TimeoutSetting, dataSource: ShareSource) : StateStore() {
    public val query: MutableState<String> = mutableStateOf("")

    public val dataSource: ShareSource = dataSource

    public var eventBuffer: SnapshotStateList<Any> = mutableStateListOf()

    public override fun onStart() = onEvent(FaqEvent.Load)

    public override fun onEvent(event: UiEvent) {
        // Events must be FaqEvent; any other UiEvent fails the cast.
        when (event as FaqEvent) {
            FaqEvent.Load -> launch {
                getFaqTitles(event)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Starts with nothing loaded, no error and no toast.
     */
    public override fun createInitialState(): ScreenState {
        return State(
            errorScreen = null,
            isLoading = false,
            toastMessage = null,
            faqContent = null,
            faqTitles = null
        )
    }
}
