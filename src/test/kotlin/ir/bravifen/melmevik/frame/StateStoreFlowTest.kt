/*
 * Tests the view-model frame through FeedbackViewModel in three checks. Effects reach one
 * collector once and in the order sent, and are not replayed to a later collector. A handler's
 * updateState writes the state the screen reads. collectFlow sends a use case's Loading, Success
 * and CallError to the matching callback.
 */
package ir.bravifen.melmevik.frame

import app.actions.StartLoading
import app.actions.StopLoading
import app.errors.CallErrors
import app.feedback.FeedbackViewModel
import app.feedback.StateUpdater
import app.http.request.CallError
import app.http.request.Loading
import app.http.request.MessageError
import app.http.request.Resource
import app.http.request.Success
import base.PipelineStep
import contract.UiEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import toast.ToastMessage
import toast.ToastType

@OptIn(ExperimentalCoroutinesApi::class)
class StateStoreFlowTest {

    /**
     * Replaces Dispatchers.Main for each test, so code that dispatches there runs on a test
     * dispatcher.
     */
    @Before
    fun mainDispatcher() = Dispatchers.setMain(UnconfinedTestDispatcher())

    /**
     * Restores Main so one test's dispatcher does not leak into the next.
     */
    @After
    fun resetMainDispatcher() = Dispatchers.resetMain()

    @Test
    fun effectReachesTheCollectorOnceAndInOrder() = runTest(UnconfinedTestDispatcher()) {
        val vm = FeedbackViewModel()
        // Sent before anyone collects: it must wait for the collector, not be lost.
        vm.sendUiEffect(StartLoading)
        val first = mutableListOf<UiEffect>()
        // StartLoading, sent while nobody was collecting, arrives here as soon as collection
        // starts.
        val job = launch { vm.effects.collect { first += it } }
        vm.sendUiEffect(StopLoading)
        job.cancel()

        val second = mutableListOf<UiEffect>()
        val again = launch { vm.effects.collect { second += it } }
        // Cancelled right after launch; anything still pending would already be in second by then.
        again.cancel()

        assertEquals(listOf<UiEffect>(StartLoading, StopLoading), first)
        assertTrue("an effect was delivered twice", second.isEmpty())
    }

    @Test
    fun handlerStateChangeIsWhatTheScreenReads() {
        val vm = FeedbackViewModel()
        val toast = ToastMessage("x", ToastType.ERROR)
        // with brings StateUpdater's StateStore.updateState into scope, and the error page is left
        // to its default.
        with(StateUpdater()) { vm.updateState(true, toast) }

        val state = vm.currentState.value
        assertTrue(state.isLoading)
        assertEquals(toast, state.toastMessage)
        // Both views of the state must hold equal values right after the update.
        assertEquals(state, vm.stateHolder.value)
    }

    @Test
    fun collectFlowRoutesLoadingSuccessAndError() = runTest {
        val vm = FeedbackViewModel()
        // A step whose flow emits Loading, Success and CallError in that order.
        val useCase = object : PipelineStep(0) {
            override fun execute(body: Any?) =
                flowOf<Resource>(Loading, Success("done"), CallError(MessageError("failed")))
        }
        val seen = mutableListOf<String>()
        var errorToast: ToastMessage? = null
        var error: CallErrors? = null
        with(vm) {
            // collectFlow<String> hands the Success data to onSuccess as a String.
            executeUseCase(useCase).collectFlow<String>(
                onLoading = { seen += "loading" },
                onSuccess = { seen += "success:$it" },
                onError = { e, toast -> seen += "error"; error = e; errorToast = toast },
            )
        }

        assertEquals(listOf("loading", "success:done", "error"), seen)
        assertEquals("failed", error?.message)
        // The error's message also becomes an ERROR toast that is passed to onError.
        assertEquals(ToastMessage("failed", ToastType.ERROR), errorToast)
    }
}
