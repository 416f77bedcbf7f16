/*
 * Edits an account's saved contacts through the list and its add and edit forms, checking the
 * contacts CourierStandIn's server keeps per mobile. openList registers the account, seeds one
 * contact as a JSON object, sets the session token and shows the list directly on the host
 * activity. The add test first shows the empty name message, then fills the form and picks a point
 * on the map before saving. The edit test renames the seeded contact, then deletes it; the
 * delete's result is read only from the server's list.
 */
package ir.bravifen.melmevik.profile

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.actions.ReturnCashScreen
import app.checkout.AddressScreen
import app.session.SessionHolder
import ir.bravifen.melmevik.CourierStandIn
import ir.bravifen.melmevik.signin.SignInHost
import ir.bravifen.melmevik.signin.SignInHost.waitForScreen
import ir.bravifen.melmevik.waitFor
import ir.bravifen.melmevik.waitForText
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The saved addresses (ReturnCashScreen kind 1) and their forms (AddressScreen types 6 and 7) on MainActivity's stack, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "w411dp-h1400dp", instrumentedPackages = ["ir.bravifen.melmevik.sandbox.contacts"])
class ContactsTest {
    /**
     * The empty rule launches no activity; openList starts one through SignInHost.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * Held once per test instance; the contact lists are read through it after each request.
     */
    private val data = CourierStandIn.server.data

    /**
     * Stops the global Koin context so the next test starts its own.
     */
    @After
    fun stop() = stopKoin()

    /** Signs [mobile] in with one saved contact and opens the list. */
    private fun openList(mobile: String) {
        // The account must exist on the server before it can be given a token.
        data.register(mobile, "secret")
        // The seeded list is wrapped in Collections.synchronizedList, so reads and writes from
        // different threads go one at a time.
        data.sender.contacts[mobile] = java.util.Collections.synchronizedList(mutableListOf(buildJsonObject {
            // This contact's full name is the text the list must show once it loads, and the edit
            // test renames it.
            put("id", "7"); put("displayName", "سارا احمدی"); put("name", "سارا"); put("lastName", "احمدی"); put("cellNumber", "09121234567")
            put("textDetail", "خیابان آزادی"); put("addressNo", "12"); put("addressUnit", "3"); put("cityId", "1"); put("lat", "35.7"); put("lon", "51.4")
        }))
        val activity = SignInHost.start()
        // The session gets its token straight from the server, skipping the sign-in screens.
        SessionHolder.accessToken = data.issueToken(mobile).token
        // Shows the list screen on the host activity without navigating to it.
        SignInHost.show(activity, ReturnCashScreen(1))
        compose.waitForText("سارا احمدی")
    }

    @Test
    fun aContactIsAddedThroughTheFormAfterTheCodesMessage() {
        openList("09120000094")
        // Flow type 6 is the form for a new contact; the edit button opens type 7.
        compose.onNodeWithText("ثبت مخاطب جدید").performClick()
        compose.waitForScreen { it is AddressScreen && it.screenFlowType == 6 }
        // The cities' load clears any toast when it lands, so it lands first.
        compose.waitFor { ((SignInHost.current() as AddressScreen).viewModel.currentState.value as app.contact2.State).allCities != null }
        // An empty name: the code's message.
        compose.onNodeWithText("ثبت مخاطب").performClick()
        compose.waitForText("نام را وارد کنید")
        // The message appears in the toast, tagged TOAST.
        compose.onNodeWithTag("TOAST").assertExists()

        compose.onNodeWithText("نام").performTextInput("علی")
        compose.onNodeWithText("نام خانوادگی").performTextInput("رضایی")
        compose.onNodeWithText("شماره موبایل").performTextInput("09125556677")
        // The map's centre is the contact's point; its address comes from the stand-in.
        compose.onNodeWithText("انتخاب موقعیت مکانی").performClick()
        // This text appears once a point has been chosen.
        compose.waitForText("ویرایش موقعیت")
        compose.onNodeWithText("ثبت مخاطب").performClick()
        // The success message names the new contact by full name.
        compose.waitForText("مخاطب علی رضایی با موفقیت ثبت شد")
        // Dismissing the dialog returns to the list, which reloads.
        compose.onNodeWithText("متوجه شدم").performClick()
        compose.waitForScreen { it is ReturnCashScreen }
        compose.waitForText("علی رضایی")
        compose.onNodeWithText("سارا احمدی").assertExists()
        // The seeded contact and the new one are both stored.
        assertEquals(2, data.sender.contacts["09120000094"]!!.size)
    }

    @Test
    fun aContactIsEditedThenDeleted() {
        openList("09120000095")
        compose.onNodeWithText("ویرایش").performClick()
        compose.waitForScreen { it is AddressScreen && it.screenFlowType == 7 }
        // The edit form labels the name field with an asterisk, and the text is replaced rather
        // than appended.
        compose.onNodeWithText("نام *").performTextReplacement("مریم")
        // The bar's button (the title bar says the same).
        compose.onNode(hasText("ویرایش مخاطب") and hasClickAction()).performClick()
        // The success message carries the new first name and the unchanged last name.
        compose.waitForText("مخاطب مریم احمدی با موفقیت ویرایش شد")
        compose.onNodeWithText("متوجه شدم").performClick()
        compose.waitForText("مریم احمدی")
        // The stored name is a JSON string, whose toString keeps the quotes, so they are trimmed
        // before the comparison.
        assertEquals("مریم", data.sender.contacts["09120000095"]!!.single()["name"].toString().trim('"'))
        // The delete asks first; the list's model ignores the reply, so only the stand-in shows it gone.
        compose.onNodeWithText("حذف").performClick()
        // The confirmation question names the contact by its new name.
        compose.waitForText("آیا مخاطب را مریم احمدی حذف میکنید؟")
        // The last node with this text is clicked as the dialog's confirm button, not the row's
        // delete.
        compose.onAllNodesWithText("حذف").onLast().performClick()
        // Waits until the server's list for the account is empty.
        compose.waitFor { data.sender.contacts["09120000095"]!!.isEmpty() }
    }
}
