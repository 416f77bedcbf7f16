/*
 * Builds LockerViewModel from SupportJobs' Koin with a mode parameter and the StateReducer, then
 * waits for a state loaded from the server. Mode 1 loads lockers and no branches. With an unknown
 * access token, mode 0 ends on the error page.
 */
package ir.bravifen.melmevik.support

import app.locker.cache.LockerCache
import app.locker.ui.LoadLockers
import app.locker.ui.LockerViewModel
import app.locker.ui.StateReducer
import app.locker.ui.ViewState
import app.session.SessionHolder
import ir.bravifen.melmevik.CourierStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.koin.core.parameter.parametersOf

/** LockerViewModel's modes and its error page: from Koin, loading from the courier stand-in. */
class LockersTest {
    private val jobs = SupportJobs()
    private val data = CourierStandIn.server.data

    /**
     * LockerCache is static, so it is emptied before each test; each test then starts with no
     * cached branches or lockers.
     */
    @Before
    fun forget() {
        LockerCache.branches = null
        LockerCache.lockers = null
    }

    @After
    fun stop() = jobs.stop()

    private fun open(mode: Int) = jobs.show(jobs.koin.get<LockerViewModel> { parametersOf(mode) }, jobs.koin.get<StateReducer>())

    @Test
    fun aModeOtherThanZeroLoadsTheLockers() {
        data.register("09120000071", "secret")
        SessionHolder.accessToken = data.issueToken("09120000071").token
        val state = jobs.awaitState<ViewState>(open(1)) { it.allLockersResponse != null }
        assertEquals(data.checkout.lockers.map { it.lockerId }, state.allLockersResponse!!.lockers.map { it.lockerId })
        assertEquals(null, state.allBranchesResponse)
    }

    @Test
    fun withoutASessionTheServersMessageGoesToTheErrorPageWithTheLoadToRetry() {
        // This token was never issued by the server, and the reply's message ends up on the error
        // page.
        SessionHolder.accessToken = "expired"
        val state = jobs.awaitState<ViewState>(open(0)) { it.errorScreen != null }
        assertEquals("لطفا دوباره وارد شوید", state.errorScreen!!.message)
        // LoadLockers is the event the error page sends again on retry.
        assertEquals(LoadLockers, state.errorScreen!!.event)
    }
}
