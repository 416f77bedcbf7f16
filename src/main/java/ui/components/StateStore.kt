/*
 * Base view model the screens build on, holding one MutableStateFlow of ScreenState and an
 * unlimited channel of one-off effects. Events go in through sendAction or sendEvent to onEvent,
 * and subclasses change state with setState or by writing stateHolder. Effects sent with
 * sendEffect wait in the channel until the screen's collector takes them. launch runs work in
 * viewModelScope, and collectFlow turns a Resource flow into callbacks.
 */
package ui.components

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.errors.CallErrors
import app.http.request.CallError
import app.http.request.Loading
import app.http.request.Resource
import app.http.request.Success
import base.PipelineStep
import contract.ScreenState
import contract.UiEffect
import contract.UiEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import toast.ToastFactory
import toast.ToastMessage
import toast.ToastType

/**
 * Base of the screens' view models: holds the screen state, takes the screen's events in onEvent
 * and hands one-off effects to the screen's EffectHandler through effects.
 */
abstract class StateStore : ViewModel() {

    /**
     * Its result is the first state the screen sees, and it must be the ScreenState subtype that
     * the screen's handler casts to.
     */
    abstract fun createInitialState(): ScreenState

    /** Handles one event of the screen. */
    open fun onEvent(event: UiEvent) {}

    open fun onStart() {}

    open fun loadData() {}

    open fun onUpdatedData(updatedData: List<*>) {}

    /** Built on first use, so createInitialState may read the subclass's own fields. */
    val stateHolder: MutableStateFlow<ScreenState> by lazy { MutableStateFlow(createInitialState()) }

    val currentState: StateFlow<ScreenState>
        get() = stateHolder

    /**
     * With UNLIMITED capacity, trySend never fails for lack of room, so effects sent before the
     * screen starts collecting are kept, not dropped.
     */
    private val effectChannel = Channel<UiEffect>(Channel.UNLIMITED)

    /** Each effect reaches one collector, once, in the order sent. */
    val effects: Flow<UiEffect> = effectChannel.receiveAsFlow()

    /**
     * sendAction and sendEvent are the same call: both run onEvent on the caller's thread before
     * returning.
     */
    fun sendAction(event: UiEvent) {
        onEvent(event)
    }

    fun sendEvent(event: UiEvent) {
        onEvent(event)
    }

    /**
     * Same as sendEffect: trySend queues the effect without suspending.
     */
    fun sendUiEffect(effect: UiEffect) {
        effectChannel.trySend(effect)
    }

    fun sendEffect(effect: UiEffect) {
        effectChannel.trySend(effect)
    }

    /**
     * reduce receives the current state and returns its replacement; the flow emits only if the
     * new value differs by equals.
     */
    fun setState(reduce: ScreenState.() -> ScreenState) {
        stateHolder.value = stateHolder.value.reduce()
    }

    /**
     * The job runs in viewModelScope, so it ends when the view model is cleared; the returned Job
     * lets a caller cancel it sooner.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)

    /**
     * Hands body to the step's execute unchanged; it is null by default.
     */
    fun executeUseCase(useCase: PipelineStep, body: Any? = null): Flow<Resource> = useCase.execute(body)

    /**
     * Routes each Resource of the flow: Loading to onLoading, Success's data to onSuccess, and a
     * CallError to onError with its CallErrors and an error toast of its message.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> Flow<Resource>.collectFlow(
        onLoading: () -> Unit = {},
        onSuccess: (T) -> Unit,
        onError: (CallErrors, ToastMessage) -> Unit,
    ) {
        // Each emission goes to exactly one callback. callErrors.message must be a String, since
        // the cast throws otherwise. Success's data is cast to T unchecked, so a wrong T fails
        // only where the value is used.
        collect { resource ->
            when (resource) {
                is Loading -> onLoading()
                is Success -> onSuccess(resource.data as T)
                is CallError -> onError(
                    resource.callErrors,
                    ToastFactory.create(resource.callErrors.message as String, ToastType.ERROR)
                )
            }
        }
    }
}
