/*
 * Drives SurveyViewModel without a UI. Koin gives the view model and its effect handler, a
 * collector on Dispatchers.Main passes each effect to the handler, and a NotificationData supplies
 * the contract number and the name. waitFor polls the state through awaitOnMainLooper. The test
 * loads a survey, toggles options and submits, then opens the same contract's survey again to see
 * the server refuse a second answer.
 */
package ir.bravifen.melmevik.survey

import app.network.ApiConfig
import app.ui.screen2.ErrorAction
import app.ui.screen2.SurveyEffectHandler
import app.ui.screen2.SurveyState
import app.ui.screen2.SurveyViewModel
import di.appModule
import ir.bravifen.melmevik.CourierStandIn
import ir.bravifen.melmevik.awaitOnMainLooper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import notification.ui.NotificationData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import toast.ToastType

/** The survey as its screen drives it: the view model and effect handler from Koin, HTTP to the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SurveyTest {
    /**
     * JUnit makes one instance per test, so each test starts its own Koin here, and stop ends it.
     */
    private val koin = startKoin {
        modules(appModule, module { single<ApiConfig> { CourierStandIn.appConfig() } })
    }.koin
    /**
     * In a Robolectric test Dispatchers.Main is the main looper, so collectors on this scope run
     * only while that looper is driven.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    @After
    fun stop() {
        scope.cancel()
        stopKoin()
    }

    /** A survey view model whose effects reach its handler, as the screen's frame joins them. */
    private fun survey(contractNo: String) = koin.get<SurveyViewModel>().also { vm ->
        val handler = koin.get<SurveyEffectHandler>()
        // Each survey gets its own collector, and all of them are cancelled with scope in stop.
        scope.launch { vm.effects.collect { handler.handleEffect(it, vm) } }
        // contractNo keys the stored answer and the second survey. The first and last names come
        // back joined as fullName.
        vm.notification = NotificationData("", "", contractNo, "09121110003", "Sara", "Ahmadi", "SURVEY")
    }

    private fun SurveyViewModel.state() = currentState.value as SurveyState

    private fun SurveyViewModel.waitFor(predicate: SurveyState.() -> Boolean) =
        awaitOnMainLooper({ "state stayed ${state()}" }) { state().predicate() }

    @Test
    fun theSurveyLoadsAndTheAnswersAreTakenOncePerOrder() {
        val vm = survey("C-1001")
        vm.onStart()
        vm.waitFor { survey != null && !isLoading }
        assertEquals(listOf("نکات مثبت", "نکات منفی"), vm.items.map { it.title })

        // positive is the second option of the first group and negative is the first option of the
        // second group. Toggling negative twice removes it again, so only positive is sent.
        val positive = vm.items[0].questionOptions[1].id
        val negative = vm.items[1].questionOptions[0].id
        vm.toggleOption(positive)
        vm.toggleOption(negative)
        vm.toggleOption(negative)
        // The rating reaches the server as the remark string, so 4 is stored as "4".
        vm.rating.value = 4
        vm.submit()
        vm.waitFor { toastMessage != null }
        assertEquals(ToastType.SUCCESS, vm.state().toastMessage!!.type)
        assertTrue(vm.state().submitted)
        val answer = CourierStandIn.server.data.survey.answers.single { it.contractNo == "C-1001" }
        assertEquals(listOf(positive), answer.optionIds)
        assertEquals("4", answer.remark)
        assertEquals("Sara Ahmadi", answer.fullName)

        // The same order's survey again: the server's own message, as an error toast.
        val again = survey("C-1001")
        again.onStart()
        again.waitFor { survey != null && !isLoading }
        // This submits through the event that the error page would send, not through submit().
        again.sendEvent(ErrorAction.Submit)
        again.waitFor { toastMessage != null }
        assertEquals(ToastType.ERROR, again.state().toastMessage!!.type)
        assertEquals("نظر شما برای این سفارش قبلا ثبت شده است", again.state().toastMessage!!.message)
        // There is still exactly one answer, so the refused submit stored nothing.
        assertEquals(1, CourierStandIn.server.data.survey.answers.count { it.contractNo == "C-1001" })
    }
}
