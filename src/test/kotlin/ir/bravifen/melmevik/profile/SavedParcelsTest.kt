/*
 * Checks listing and deleting a saved parcel group on the list screen. The test seeds one group
 * with no packages, signs in by setting the token and shows ReturnCashScreen(2). It then deletes
 * the group through the row's button and the confirmation dialog. The last step reads the server's
 * stored list to confirm the deletion happened there and not only on screen.
 */
package ir.bravifen.melmevik.profile

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.actions.ReturnCashScreen
import app.session.SessionHolder
import ir.bravifen.melmevik.CourierStandIn
import ir.bravifen.melmevik.signin.SignInHost
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ir.bravifen.melmevik.waitFor

/** The saved parcels list (ReturnCashScreen kind 2, ParcelsViewModel) on MainActivity's stack, against the stand-in's ParcelData. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, instrumentedPackages = ["ir.bravifen.melmevik.sandbox.savedparcels"])
class SavedParcelsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Built on onAllNodes, so it returns false instead of failing when the text is absent, and
     * true when it appears more than once.
     */
    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @After
    fun stop() = stopKoin()

    @Test
    fun aSavedParcelIsListedAndDeletedAfterTheQuestion() {
        val data = CourierStandIn.server.data
        data.register("09120000093", "secret")
        // An empty parcels array is enough for the row to show its name.
        data.parcel.saved["09120000093"] = java.util.Collections.synchronizedList(mutableListOf(
            buildJsonObject { put("displayName", JsonPrimitive("کتاب\u200cها")); put("id", JsonPrimitive("7")); put("parcels", buildJsonArray {}) },
        ))
        val activity = SignInHost.start()
        SessionHolder.accessToken = data.issueToken("09120000093").token
        // Opens the saved list directly on the host, without going through the menus.
        SignInHost.show(activity, ReturnCashScreen(2))
        compose.waitFor { shows("کتاب\u200cها") }

        // At this point only the row's delete exists, so a single-node match works.
        compose.onNodeWithText("حذف").performClick()
        // The question embeds the group's name.
        compose.waitFor { shows("آیا بسته را کتاب\u200cها حذف میکنید؟") }
        // The dialog's own delete (the row's is the first).
        compose.onAllNodesWithText("حذف").onLast().performClick()
        // The row is gone once the deletion has succeeded and the list has updated.
        compose.waitFor { !shows("کتاب\u200cها") }
        // The account's list still exists but is now empty.
        assertEquals(0, data.parcel.saved["09120000093"]!!.size)
    }
}
