package ir.bravifen.melmevik.support

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import app.callbacks2.State
import app.callbacks2.TicketEffectHandler
import app.callbacks2.TicketScreenContent
import app.estimate.ui.screenState
import app.network.ApiConfig
import app.order.ReviewCardContent
import app.order.ReviewEffectHandler
import app.order.ReviewViewModel
import app.viewmodel.TicketOnIntent
import di.appModule
import ir.bravifen.melmevik.CourierStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import toast.ToastType
import ir.bravifen.melmevik.waitFor

/** The new-ticket form: its content drawn on its view model from Koin, sending to the courier stand-in. */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own (a different instrumentation configuration): after some combination of
// the earlier Compose tests in the same sandbox, Compose never goes idle (see README).
@Config(application = android.app.Application::class, instrumentedPackages = ["ir.bravifen.melmevik.support"])
class NewTicketTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var koin: Koin
    private val support = CourierStandIn.server.data.support

    @Before
    fun start() {
        koin = startKoin { modules(appModule, module { single<ApiConfig> { CourierStandIn.appConfig() } }) }.koin
    }

    @After
    fun stop() = stopKoin()

    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aTicketSentFromTheFormIsThenListed() {
        support.tickets.clear()
        support.ticketReasons.clear()
        support.addTicketReason("پیگیری بسته")
        support.addTicketReason("پرداخت")
        val form = koin.get<TicketOnIntent>()
        val handler = koin.get<TicketEffectHandler>()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            Column { TicketScreenContent(screenState(form, handler) as State, form) }
        }
        form.onStart()
        compose.waitFor { (form.currentState.value as State).listTicketResponse != null }
        compose.onAllNodes(hasText("موضوع"))[1].performClick()
        compose.waitFor { shows("پرداخت") }
        compose.onNode(hasText("پرداخت")).performClick()
        compose.onNode(hasSetTextAction()).performTextReplacement("مبلغ دو بار کسر شد")
        compose.onNode(hasText("ارسال درخواست")).performClick()
        compose.waitFor { (form.currentState.value as State).toastMessage != null }
        val toast = (form.currentState.value as State).toastMessage!!
        assertEquals("درخواست شما ثبت شد", toast.message)
        assertEquals(ToastType.SUCCESS, toast.type)
        assertEquals("", form.form.body.value)
        assertEquals(listOf("مبلغ دو بار کسر شد"), support.tickets.map { it.description })

        // The ticket list ("my requests") then shows it.
        val list = koin.get<ReviewViewModel>()
        val listHandler = koin.get<ReviewEffectHandler>()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            Column { (screenState(list, listHandler) as app.order.State).response?.forEach { ReviewCardContent(it) } }
        }
        list.onStart()
        compose.waitFor { shows("مبلغ دو بار کسر شد") }
        assertTrue(shows("پرداخت") && shows("در حال بررسی") && shows("مشاهده"))
        assertEquals(listOf("پرداخت"), (list.currentState.value as app.order.State).response!!.map { it.subject })
    }
}
