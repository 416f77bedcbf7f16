/*
 * Tests two support view models through SupportJobs, without a UI. ReviewViewModel loads the
 * ticket list, and TicketOnIntent is the new-ticket form; each is shown with the effect handler
 * that Koin gives for it. Tickets and reasons are set directly on CourierStandIn.server's data.
 * Failures come from replacing a route in server.routes with a lambda that returns a fixed reply,
 * and each such test puts the saved route back in finally, so a failed assertion cannot leave the
 * route replaced for later tests.
 */
package ir.bravifen.melmevik.support

import app.callbacks2.TicketEffectHandler
import app.callbacks2.TicketIntent
import app.order.ReviewEffectHandler
import app.viewmodel.TicketOnIntent
import toast.ToastMessage
import toast.ToastType
import app.order.ReviewEvent
import app.order.ReviewViewModel
import app.order.State
import app.callbacks2.State as TicketState
import app.network.ApiUrls
import courier.server.CourierServer
import ir.bravifen.melmevik.CourierStandIn
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The ticket list ("my requests"): its view model from Koin, loading from the courier stand-in. */
class TicketsTest {
    /**
     * JUnit builds one instance per test method, and SupportJobs starts Koin as it is built, so
     * each test gets its own Koin, which stop ends.
     */
    private val jobs = SupportJobs()
    private val support = CourierStandIn.server.data.support

    @After
    fun stop() {
        // The delay is reset here rather than in the one test that sets it, so it is cleared even
        // when that test fails.
        CourierStandIn.server.responseDelayMillis = 0
        jobs.stop()
    }

    /**
     * onStart starts the load, so every test arranges the server before calling open.
     */
    private fun open() = jobs.show(jobs.koin.get<ReviewViewModel>(), jobs.koin.get<ReviewEffectHandler>())

    @Test
    fun theTicketsSentAreListedNewestFirst() {
        support.tickets.clear()
        val parcel = support.addTicketReason("پیگیری بسته")
        val payment = support.addTicketReason("پرداخت")
        support.insertTicket(parcel.id, "بسته من نرسیده است")
        support.insertTicket(payment.id, "مبلغ دو بار کسر شد")
        val state = jobs.awaitState<State>(open()) { it.response != null }
        // The reasons were added parcel first, then payment, and the tickets were inserted in the
        // same order. Newest first therefore puts the payment ticket at index 0.
        assertEquals(listOf("پرداخت", "پیگیری بسته"), state.response!!.map { it.subject })
        assertEquals("مبلغ دو بار کسر شد", state.response!![0].description)
        assertEquals("در حال بررسی", state.response!![0].stateTitle)
        assertEquals(false, state.isLoading)
    }

    @Test
    fun loadingShowsUntilTheServerAnswers() {
        // 400 ms keeps the request open long enough for the 20 ms polling to see isLoading true
        // before the answer arrives.
        CourierStandIn.server.responseDelayMillis = 400
        val viewModel = open()
        jobs.awaitState<State>(viewModel) { it.isLoading }
        jobs.awaitState<State>(viewModel) { !it.isLoading && it.response != null }
    }

    @Test
    fun aRefusalShowsTheServersMessageOnTheErrorPageWhoseRetryLoadsAgain() {
        val routes = CourierStandIn.server.routes
        val list = routes.getValue(ApiUrls.GET_TICKETS)
        // The reply is HTTP 200 with status 1 in its body, so the refusal sits in the body, not in
        // the HTTP code. The view model must show persianMessage, not message.
        routes[ApiUrls.GET_TICKETS] = { _, _ ->
            CourierServer.Reply(200, buildJsonObject {
                put("message", "x"); put("persianMessage", "نشست شما منقضی شده است"); put("status", 1); put("tickets", JsonArray(emptyList()))
            })
        }
        try {
            val viewModel = open()
            val failed = jobs.awaitState<State>(viewModel) { it.errorScreen != null }
            assertEquals("نشست شما منقضی شده است", failed.errorScreen!!.message)
            // The error page keeps the event that failed, so its retry replays that event, which
            // here is Load.
            assertEquals(ReviewEvent.Load, failed.errorScreen!!.event)
            assertNull(failed.response)
            // The route is restored before the retry, so the replayed Load reaches the real ticket
            // list.
            routes[ApiUrls.GET_TICKETS] = list
            viewModel.onEvent(failed.errorScreen!!.event as ReviewEvent)
            val loaded = jobs.awaitState<State>(viewModel) { it.response != null }
            assertNull(loaded.errorScreen)
        } finally {
            routes[ApiUrls.GET_TICKETS] = list
        }
    }

    // The new-ticket form's rules (the form's own test is NewTicketTest).

    private fun form(): TicketOnIntent {
        // There is exactly one reason, so SubjectChanged with its title matches it. The form
        // counts as ready once its reason list has arrived.
        support.ticketReasons.clear()
        support.addTicketReason("پرداخت")
        val form = jobs.show(jobs.koin.get<TicketOnIntent>(), jobs.koin.get<TicketEffectHandler>())
        jobs.awaitState<TicketState>(form) { it.listTicketResponse != null }
        return form
    }

    private fun toastAfterSending(form: TicketOnIntent): ToastMessage {
        // TicketOnIntent takes intents through invoke, so the form is called like a function.
        form(TicketIntent.SendTicketReason)
        return jobs.awaitState<TicketState>(form) { it.toastMessage != null }.toastMessage!!
    }

    @Test
    fun theFormAsksForTheSubjectFirstThenTheText() {
        // This is the count before the form opens. If it is unchanged at the end, neither refused
        // send reached the server.
        val sent = support.tickets.size
        val form = form()
        // A body is given but no subject, so this checks that the subject is tested first.
        form.form.body.value = "متن"
        assertEquals("موضوع را وارد کنید", toastAfterSending(form).message)
        form.form.body.value = ""
        // The first refusal's toast is cleared before the second send. Without that,
        // toastAfterSending would return the old toast at once.
        form(TicketIntent.SubjectChanged("پرداخت"))
        (form.currentState.value as TicketState).clearToastMessage()
        assertEquals("شرح را وارد کنید", toastAfterSending(form).message)
        assertEquals(sent, support.tickets.size)
    }

    @Test
    fun aReasonTheServerNoLongerHasGetsTheServersMessageAndTheFormKeepsItsText() {
        val form = form()
        form(TicketIntent.SubjectChanged("پرداخت"))
        form.form.body.value = "متن درخواست"
        // Clearing the reasons after the form loaded them leaves the subject the form picked
        // unknown to the server. The toast must then carry the server's refusal message.
        support.ticketReasons.clear()
        val toast = toastAfterSending(form)
        assertEquals("موضوع درخواست یافت نشد", toast.message)
        assertEquals(ToastType.ERROR, toast.type)
        assertEquals("متن درخواست", form.form.body.value)
    }

    @Test
    fun reasonsThatFailToLoadShowTheErrorPageWhoseRetryLoadsThem() {
        val routes = CourierStandIn.server.routes
        val reasons = routes.getValue(ApiUrls.GET_TICKET_REASONS)
        // A 500 reply with an error body makes the reason list fail to load.
        routes[ApiUrls.GET_TICKET_REASONS] = { _, _ -> CourierServer.Reply(500, buildJsonObject { put("error", "down") }) }
        try {
            val form = jobs.show(jobs.koin.get<TicketOnIntent>(), jobs.koin.get<TicketEffectHandler>())
            val failed = jobs.awaitState<TicketState>(form) { it.errorScreen != null }
            assertEquals(TicketIntent.Load, failed.errorScreen!!.event)
            routes[ApiUrls.GET_TICKET_REASONS] = reasons
            // The retry replays the failed intent, Load, after the real route is back.
            form(failed.errorScreen!!.event as TicketIntent)
            jobs.awaitState<TicketState>(form) { it.listTicketResponse != null }
        } finally {
            routes[ApiUrls.GET_TICKET_REASONS] = reasons
        }
    }
}
