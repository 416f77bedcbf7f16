/*
 * Tests the profile view model without any UI. SupportJobs supplies a Koin instance, and load
 * starts the view model and collects its first three effects. Each test sets SessionHolder's token
 * first, which decides whether the server returns the profile or refuses.
 */
package ir.bravifen.melmevik.profile

import app.parcel.ProfileInfoResult
import app.profile.ErrorPage
import app.profile.HideLoading
import app.profile.ProfileViewModel
import app.profile.ShowLoading
import app.profile.SuccessGetProfileInfo
import app.session.SessionHolder
import contract.UiEffect
import ir.bravifen.melmevik.CourierStandIn
import ir.bravifen.melmevik.support.SupportJobs
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The profile view: its view model from Koin, sending ProfileInfoRequest to the courier stand-in. */
class ProfileViewTest {
    /**
     * Supplies the Koin graph the view model comes from, and is stopped after each test.
     */
    private val jobs = SupportJobs()
    private val data = CourierStandIn.server.data

    @After
    fun stop() = jobs.stop()

    /** The three effects one Load sends: ShowLoading, HideLoading, then the result. */
    private fun load(): List<UiEffect> = runBlocking {
        val viewModel = jobs.koin.get<ProfileViewModel>()
        viewModel.onStart()
        // take(3) ends collection after the loading pair and the result. withTimeout fails the
        // test if fewer than three arrive within 10 s.
        withTimeout(10_000) { viewModel.effects.take(3).toList() }
    }

    @Test
    fun theSignedInAccountsProfileComesFromTheServer() {
        data.register("09120000001", "secret")
        data.profile.profiles["09120000001"] = courier.server.AccountProfile("09120000001", name = "سارا", lastName = "احمدی")
        SessionHolder.accessToken = data.issueToken("09120000001").token
        val effects = load()
        // A finished load sends ShowLoading and then HideLoading ahead of its result.
        assertEquals(listOf(ShowLoading, HideLoading), effects.take(2))
        val profile: ProfileInfoResult = (effects[2] as SuccessGetProfileInfo).response
        // isBazar was not seeded and comes back as 0.
        assertEquals(listOf("09120000001", "سارا", "احمدی", "0"), listOf(profile.cellNumber, profile.name, profile.lastName, profile.isBazar))
    }

    @Test
    fun withoutASessionTheServersMessageGoesToTheErrorPage() {
        // An empty token is refused, and the error page carries the server's message, not one made
        // on the client.
        SessionHolder.accessToken = ""
        val error = load()[2] as ErrorPage
        assertEquals("لطفا دوباره وارد شوید", error.message)
    }
}
