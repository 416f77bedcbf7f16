/*
 * Holds the survey screen's inputs and starts its two calls. Events reach onEvent, which launches
 * getSurvey or submitSurvey in a coroutine; those send effects that the reducer turns into
 * SurveyState. Meanwhile rating, items and selectedOptionIds are Compose state that the screen
 * reads and changes directly.
 */
package app.ui.screen2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.network.ApiClient
import app.serial2.QuestionResponse
import contract.ScreenState
import contract.UiEvent
import notification.ui.NotificationData
import ui.components.StateStore

/**
 * The survey of one collection: the notification that opened it names the order and the person,
 * the rating and the chosen points are what gets sent.
 */
class SurveyViewModel(val client: ApiClient) : StateStore() {

    /** The survey notification the screen was opened with (ComposeScreen sets it). */
    var notification: NotificationData? = null

    /** The stars given, 0 until the user picks one. */
    val rating: MutableState<Int> = mutableStateOf(0)

    /** The survey's questions, once loaded; each offers its options as points to pick. */
    val items: SnapshotStateList<QuestionResponse> = mutableStateListOf()

    /** The ids of the options picked, in the order they were picked. */
    val selectedOptionIds: SnapshotStateList<Int> = mutableStateListOf()

    /**
     * The defaults start survey as null and submitted as false.
     */
    override fun createInitialState(): ScreenState =
        SurveyState(errorScreen = null, isLoading = false, toastMessage = null)

    /**
     * Loading begins as soon as the store starts, so no separate load call is needed.
     */
    override fun onStart() = onEvent(ErrorAction.Load)

    override fun onEvent(event: UiEvent) {
        // Only ErrorAction events are accepted; any other UiEvent throws ClassCastException here.
        when (event as ErrorAction) {
            ErrorAction.Load -> launch { getSurvey(event) }
            ErrorAction.Submit -> launch { submitSurvey(event) }
        }
    }

    /** Sends the answers (the screen's submit button). */
    fun submit() = onEvent(ErrorAction.Submit)

    /** Picks the option, or drops it if it was picked. */
    fun toggleOption(optionId: Int) {
        // remove returns false when the id was not picked, so one call either drops the id or adds
        // it; toggling 5 twice leaves the list as it was.
        if (!selectedOptionIds.remove(optionId)) selectedOptionIds.add(optionId)
    }
}
