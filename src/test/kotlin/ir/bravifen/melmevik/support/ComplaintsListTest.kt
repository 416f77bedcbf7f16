/*
 * Drives the complaints list's view model directly through SupportJobs, using ComplaintsReducer
 * from its Koin, against complaints filed on CourierStandIn's support data. Each test files its
 * complaints first, opens the view model, then waits on a state or an effect. The cases are the
 * first page, the next page after count is raised, a search by tracking number, a server message
 * for an unknown number, and an error page whose retry reloads.
 */
package ir.bravifen.melmevik.support

import app.complaint3.ComplaintSearchComplaint
import app.complaint3.ComplaintUiState
import app.complaint3.ComplaintsReducer
import app.complaint3.RefreshAction
import app.complaint3.State
import app.complaint3.StopLoading
import app.complaint3.SuccessSearchComplaints
import app.network.ApiUrls
import courier.server.CourierServer
import ir.bravifen.melmevik.CourierStandIn
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import toast.ToastType

/** The complaints list and its search: the list's view model with its reducer, against the courier stand-in. */
class ComplaintsListTest {
    private val jobs = SupportJobs()
    private val support = CourierStandIn.server.data.support

    @After
    fun stop() = jobs.stop()

    /**
     * Each call builds a fresh view model from an empty ComplaintUiState and the reducer, so a
     * test that sends later events must keep the instance returned.
     */
    private fun open() = jobs.show(ComplaintUiState(), jobs.koin.get<ComplaintsReducer>())

    /** Complaints filed at the stand-in for a reason "تاخیر" under "ارسال". */
    private fun file(vararg texts: String): List<courier.server.Complaint> {
        // Clearing first leaves only this test's complaints, so the counts and order checked below
        // are exact.
        support.complaints.clear()
        val delay = support.addComplaintReason("تاخیر", support.addComplaintReason("ارسال"))
        // Contract numbers follow the index: "ORD-0", "ORD-1" and so on. The !! fails the test if
        // the insert returns null.
        return texts.mapIndexed { i, text -> support.insertComplaint(delay.id, "ORD-$i", text)!! }
    }

    @Test
    fun theComplaintsFiledAreListedNewestFirst() {
        val (first, second) = file("بسته دیر رسید", "پیک تماس نگرفت")
        val state = jobs.awaitState<State>(open()) { it.listComplaintsResult != null }
        // The list is newest first: the second complaint filed comes before the first, and so do
        // its description, its reason and its "ORD-1" below.
        assertEquals(listOf(second.trackNumber, first.trackNumber), state.listComplaintsResult!!.map { it.trackNumber })
        val shown = state.listComplaintsResult!![0]
        assertEquals("پیک تماس نگرفت", shown.description)
        assertEquals("تاخیر", shown.complaintReason)
        assertEquals("ORD-1", shown.contractNumber)
        assertEquals(listOf("ثبت شکایت"), shown.statuses!!.map { it.stateTitle })
        assertEquals(false, state.isLoading)
    }

    @Test
    fun theNextPageIsAppendedWithoutShowingLoading() {
        file(*Array(12) { "شکایت $it" })
        val viewModel = open()
        // Twelve complaints are filed but ten are listed: the first page holds ten, so the two
        // oldest wait for the next page.
        jobs.awaitState<State>(viewModel) { it.listComplaintsResult?.size == 10 }
        // count selects the page, so it is raised before RefreshAction; the new page is appended,
        // giving 10 + 2 = 12.
        viewModel.count++
        viewModel.onEvent(RefreshAction)
        val state = jobs.awaitState<State>(viewModel) { it.listComplaintsResult?.size == 12 }
        // After the first ten come the two oldest, still newest first: "شکایت 1" then "شکایت 0".
        assertEquals(listOf("شکایت 1", "شکایت 0"), state.listComplaintsResult!!.drop(10).map { it.description })
        jobs.awaitEffect<StopLoading>()
    }

    @Test
    fun theSearchFindsAComplaintByItsTrackingNumber() {
        val (_, second) = file("بسته دیر رسید", "پیک تماس نگرفت")
        val viewModel = open()
        // The search reads trackNumber, so it is set before the event is sent.
        viewModel.trackNumber.value = second.trackNumber
        viewModel.onEvent(ComplaintSearchComplaint())
        val found = jobs.awaitEffect<SuccessSearchComplaints>().response
        assertEquals("پیک تماس نگرفت", found.description)
        assertEquals(second.id.toString(), found.id)
    }

    @Test
    fun anUnknownTrackingNumberShowsTheServersMessage() {
        file("بسته دیر رسید")
        val viewModel = open()
        jobs.awaitState<State>(viewModel) { it.listComplaintsResult != null }
        viewModel.trackNumber.value = "123"
        viewModel.onEvent(ComplaintSearchComplaint())
        val state = jobs.awaitState<State>(viewModel) { it.toastMessage != null }
        assertEquals("شکایتی با این کد پیگیری یافت نشد", state.toastMessage!!.message)
        assertEquals(ToastType.ERROR, state.toastMessage!!.type)
        // The list shown stays.
        assertEquals(1, state.listComplaintsResult!!.size)
    }

    @Test
    fun aRefusedPageShowsTheErrorPageWhoseRetryLoadsIt() {
        file("بسته دیر رسید")
        val routes = CourierStandIn.server.routes
        val list = routes.getValue(ApiUrls.GET_LIST_COMPLAINTS)
        // Every list request now gets a 200 reply with status 1 and an empty list, and the view
        // model shows the reply's persianMessage on its error page.
        routes[ApiUrls.GET_LIST_COMPLAINTS] = { _, _ ->
            CourierServer.Reply(200, buildJsonObject {
                put("complaints", kotlinx.serialization.json.JsonArray(emptyList())); put("count", "0")
                put("message", "x"); put("persianMessage", "خطا در دریافت شکایات"); put("status", 1)
            })
        }
        // The finally block puts the original handler back even if an assertion fails, because the
        // routes belong to the shared server.
        try {
            val viewModel = open()
            val failed = jobs.awaitState<State>(viewModel) { it.errorScreen != null }
            assertEquals("خطا در دریافت شکایات", failed.errorScreen!!.message)
            // The error page carries RefreshAction, which is the event its retry sends.
            assertEquals(RefreshAction, failed.errorScreen!!.event)
            assertNull(failed.listComplaintsResult)
            routes[ApiUrls.GET_LIST_COMPLAINTS] = list
            viewModel.onEvent(RefreshAction)
            val loaded = jobs.awaitState<State>(viewModel) { it.listComplaintsResult != null }
            assertNull(loaded.errorScreen)
            assertTrue(loaded.listComplaintsResult!!.isNotEmpty())
        } finally {
            routes[ApiUrls.GET_LIST_COMPLAINTS] = list
        }
    }
}
