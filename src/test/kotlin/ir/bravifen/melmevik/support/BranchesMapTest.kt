/*
 * Adds two branches to the server's branch list, one with coordinates and one marked as having no
 * place. It then logs in, opens BranchesScreen and waits until the view model holds the branches.
 * Next it polls the main looper for the MapView in MainActivity's window and gathers the markers
 * of every MarkerClusterOverlay on it. The placed branches' coordinates, in list order, must equal
 * the markers' positions, so the unplaced branch yields no marker.
 */
package ir.bravifen.melmevik.support

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.estimate.ui.Navigator
import app.locker.ui.BranchesScreen
import app.locker.ui.ViewState
import app.map.cluster.MarkerClusterOverlay
import courier.server.StandInBranch
import ir.bravifen.melmevik.AppDelegate
import ir.bravifen.melmevik.CourierStandIn
import ir.bravifen.melmevik.awaitOnMainLooper
import ir.bravifen.melmevik.home.logInToHome
import ir.bravifen.melmevik.signin.SignInHost.waitForScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.osmdroid.views.MapView
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The branches map (map.MapScreenHost) on BranchesScreen, opened over the home on MainActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, instrumentedPackages = ["ir.bravifen.melmevik.sandbox.branchesmap"])
class BranchesMapTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = stopKoin()

    /**
     * Searches depth-first: it returns the view itself if it is a MapView, else the first MapView
     * found among a group's children in order, or null.
     */
    private fun mapIn(view: View): MapView? = view as? MapView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { mapIn(g.getChildAt(it)) } }

    @Test
    fun eachBranchWithAPlaceIsAClusteredMarker() {
        // held is the live list the server answers from, so branches added before login are the
        // ones the screen loads.
        val held = CourierStandIn.server.data.branches.branches
        held += StandInBranch("B-9", "نمایندگی شیراز", "فارس", "شیراز", "خیابان زند", "07132220000", "29.61", "52.53")
        // A latitude of "0.0" is the code's mark of a branch with no place: it gets no marker.
        held += StandInBranch("B-10", "نمایندگی بی‌نشان", "فارس", "شیراز", "-", "0", "0.0", "0.0")
        compose.logInToHome("09121110084") { true }
        val screen = BranchesScreen(null)
        Navigator.navigate(screen)
        compose.waitForScreen { it === screen && (screen.viewModel.currentState.value as ViewState).allBranchesResponse != null }
        compose.waitForIdle()
        var markers = emptyList<org.osmdroid.views.overlay.Marker>()
        // The map and its overlays may lag behind the state, so the lookup is retried on the main
        // looper until a marker shows; the lambda's text is the failure message.
        awaitOnMainLooper({ "no markers on the map" }) {
            val map = mapIn(AppDelegate.mainActivity.window.decorView)
            markers = map?.overlays.orEmpty().filterIsInstance<MarkerClusterOverlay>().flatMap { it.markers }
            markers.isNotEmpty()
        }
        // The filter compares text, so only a latitude of exactly "0.0" is left out: B-9 gives
        // (29.61, 52.53) and B-10 gives nothing.
        val placed = held.filter { it.lat != "0.0" }
        assertEquals(placed.map { it.lat.toDouble() to it.lon.toDouble() }, markers.map { it.position.latitude to it.position.longitude })
    }
}
