/*
 * Drives the edit of one saved parcel group from start to finish under Robolectric. openEdit seeds
 * CourierStandIn's server data with an account and a single saved group. It then signs in by
 * setting SessionHolder's token directly, opens the saved list and taps into the edit form. The
 * tests change fields on screen and read the stored JSON back through saved, so the assertions
 * check what the server data holds rather than what the UI shows. Koin is stopped after each test
 * so the next one builds its own graph.
 */
package ir.bravifen.melmevik.profile

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import app.actions.ReturnCashScreen
import app.checkout.AddressScreen
import app.estimate.ui.Navigator
import app.session.SessionHolder
import ir.bravifen.melmevik.CourierStandIn
import ir.bravifen.melmevik.signin.SignInHost
import ir.bravifen.melmevik.signin.SignInHost.waitForScreen
import ir.bravifen.melmevik.waitFor
import ir.bravifen.melmevik.waitForText
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A saved parcel's edit (AddressScreen type 13 on AlmeLinViewModel), opened from the saved parcels list (ReturnCashScreen kind 2), against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "w411dp-h1400dp", instrumentedPackages = ["ir.bravifen.melmevik.sandbox.favparcelupdate"])
class FavouriteParcelUpdateTest {
    /**
     * createEmptyComposeRule launches no activity of its own; the activity the tests drive comes
     * from SignInHost.start.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * Reached through CourierStandIn.server, so it can outlive one test. The two tests use
     * different mobiles, which keeps their saved lists apart.
     */
    private val data = CourierStandIn.server.data

    @After
    fun stop() = stopKoin()

    /** Signs [mobile] in with one saved package, opens the list and the parcel's edit. */
    private fun openEdit(mobile: String) {
        // Registers the account that issueToken and the saved map below are keyed by.
        data.register(mobile, "secret")
        // Seeds one group with id 7 holding one package, whose needPacking is 1 and weight is 2.
        // saved() later demands exactly one entry, so the edit must replace this group rather than
        // add another.
        data.parcel.saved[mobile] = java.util.Collections.synchronizedList(mutableListOf(buildJsonObject {
            put("displayName", "کتاب\u200cها"); put("id", "7")
            put("parcels", buildJsonArray { add(buildJsonObject {
                put("count", "1"); put("height", "10"); put("id", "1"); put("length", "10"); put("needPacking", "1"); put("packageJetDescription", "")
                put("packageJetId", ""); put("parcelType", "PACKAGE"); put("title", ""); put("value", "200000"); put("weight", "2"); put("width", "10")
            }) })
        }))
        // The token is set straight on SessionHolder after start, so the login screen is skipped.
        val activity = SignInHost.start()
        SessionHolder.accessToken = data.issueToken(mobile).token
        // ReturnCashScreen(2) is the saved list. Waiting for the group's name shows its load from
        // the server has finished.
        SignInHost.show(activity, ReturnCashScreen(2))
        compose.waitForText("کتاب\u200cها")
        // Only one group is listed, so there is a single edit button and onNodeWithText matches
        // one node.
        compose.onNodeWithText("ویرایش").performClick()
        // Also waiting for the weight label makes sure the form's fields are composed before
        // anything is typed into them.
        compose.waitForScreen { it is AddressScreen && it.screenFlowType == 13 }
        compose.waitForText("وزن مرسوله")
    }

    /**
     * single() fails the test if the list is empty or holds more than one group; !! fails if the
     * mobile has no entry at all.
     */
    private fun saved(mobile: String): JsonObject = data.parcel.saved[mobile]!!.single()

    @Test
    fun aSavedParcelsPackingAndWeightAreEditedAndListed() {
        openEdit("09120000096")
        compose.onNodeWithText("عنوان").performTextReplacement("کتاب\u200cهای نو")
        // Picks the packing option by its label. The stored needPacking is then expected to read 3
        // instead of the seeded 1.
        compose.onNodeWithText("ندارد").performClick()
        // A decimal weight; it is compared below as the exact string 3.5, not as a number.
        compose.onNodeWithText("وزن مرسوله").performTextReplacement("3.5")
        // The bar's button (the title bar says the same).
        compose.onNode(hasText("ویرایش بسته") and hasClickAction()).performClick()
        // The success message carries the new title, which shows the request used the edited name.
        compose.waitForText("بسته کتاب\u200cهای نو با موفقیت ویرایش شد")
        // Reads back the first package of the stored group after the save.
        val parcel = saved("09120000096")["parcels"]!!.jsonArray[0].jsonObject
        assertEquals("3.5", parcel["weight"]!!.jsonPrimitive.content)
        assertEquals("3", parcel["needPacking"]!!.jsonPrimitive.content)
        // The id stays 7, so the save updated the existing group in place.
        assertEquals("7", saved("09120000096")["id"]!!.jsonPrimitive.content)
        // Dismisses the success dialog before leaving the screen.
        compose.onNodeWithText("متوجه شدم").performClick()
        // Navigator.pop has to run on the UI thread. Back on the list, the reloaded row must show
        // the new title.
        compose.runOnUiThread { Navigator.pop() }
        compose.waitForScreen { it is ReturnCashScreen }
        compose.waitForText("کتاب\u200cهای نو")
    }

    @Test
    fun anEmptyNameGetsTheCodesMessageAndNothingIsSent() {
        openEdit("09120000097")
        // An empty title is refused before any request is made.
        compose.onNodeWithText("عنوان").performTextReplacement("")
        compose.onNode(hasText("ویرایش بسته") and hasClickAction()).performClick()
        compose.waitForText("نام بسته را وارد کنید")
        // The message shows as the node tagged TOAST.
        compose.onNodeWithTag("TOAST").assertExists()
        // The stored name keeps its seeded value, so the server data was never changed.
        assertEquals(JsonPrimitive("کتاب\u200cها"), saved("09120000097")["displayName"])
    }
}
