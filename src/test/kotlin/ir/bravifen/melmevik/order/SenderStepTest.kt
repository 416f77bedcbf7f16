/*
 * Robolectric Compose tests of the sender step, AddressScreen flow type 12. Each test signs in a
 * fresh mobile number with one saved contact whose point the test chooses, and picking that
 * contact fills the form and its point. The next-step button moves to flow type 10 only when the
 * form is filled and the point lies inside the collection area; otherwise the flow stays on 12
 * with a message. Other tests cover the location button, a picked origin city that survives a
 * redraw, and saving the sender as a named contact, checked against CourierStandIn's server data.
 */
package ir.bravifen.melmevik.order

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import app.checkout.AddressScreen
import app.session.SessionHolder
import app.validation.input.DetailsAddress
import app.validation.input.FirstName
import app.validation.input.LastName
import app.validation.input.NationalId
import app.validation.input.PhoneNumber
import app.validation.input.PostalCode
import ir.bravifen.melmevik.CourierStandIn
import ir.bravifen.melmevik.waitForText
import ir.bravifen.melmevik.signin.SignInHost
import ir.bravifen.melmevik.signin.SignInHost.waitForScreen
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The order flow's first step (AddressScreen flow type 12, the result page's "new order"): the sender form and its bar. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, instrumentedPackages = ["ir.bravifen.melmevik.sandbox.senderstep"])
class SenderStepTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * The server's data is shared by every test here, so each test registers its own mobile
     * number.
     */
    private val data = CourierStandIn.server.data

    /**
     * Stopped after each test so that the next openSender can start Koin afresh.
     */
    @After
    fun stop() = stopKoin()

    /** Signs [mobile] in with a saved contact at the point and opens the sender step. */
    private fun openSender(mobile: String, lat: String, lon: String) {
        data.register(mobile, "secret")
        // The list replaces any contacts saved for this number. lat and lon come from the caller,
        // so a test can put the point inside or outside the area.
        data.sender.contacts[mobile] = mutableListOf(buildJsonObject {
            put("id", "7"); put("displayName", "انبار"); put("name", "سارا"); put("lastName", "احمدی"); put("cellNumber", "09121234567")
            put("nationalId", "1234567891"); put("postalCode", "1234567890"); put("textDetail", "خیابان آزادی"); put("addressNo", "12")
            put("addressUnit", "3"); put("cityId", "1"); put("lat", lat); put("lon", lon)
        })
        val activity = SignInHost.start()
        // The token is issued for this number and set before the screen is shown, so the screen's
        // calls run as this account.
        SessionHolder.accessToken = data.issueToken(mobile).token
        // Flow type 12 is the sender step; the line below waits until it is the current screen.
        SignInHost.show(activity, AddressScreen(12))
        compose.waitForScreen { it is AddressScreen }
    }

    @Test
    fun aSavedContactInTheAreaGoesOnToTheReceiver() {
        openSender("09120000061", "35.7", "51.4")
        compose.waitForText("انبار")
        compose.onNodeWithText("انبار").performClick()
        // The contact's point is shown with five decimals, so 35.7 appears as 35.70000.
        compose.waitForText("موقعیت 35.70000، 51.40000")
        compose.onNodeWithText("مرحله بعد").performClick()
        // Leaving the step shows flow type 10, the receiver's.
        compose.waitForScreen { it is AddressScreen && it.screenFlowType == 10 }
    }

    @Test
    fun anEmptySenderOrAPointOutsideTheAreaStaysWithTheCodesMessage() {
        openSender("09120000062", "36.5", "52.9")
        compose.waitForText("انبار")
        // With the form still empty, the name's error and a toast appear and no step follows.
        compose.onNodeWithText("مرحله بعد").performClick()
        compose.waitForText("نام را وارد کنید")
        compose.onNodeWithTag("TOAST").assertExists()
        compose.onNodeWithText("انبار").performClick()
        // Only the point differs from the first test. 36.5, 52.9 lies outside the area, so the
        // next click gives the out-of-area message and the flow stays at 12.
        compose.waitForText("موقعیت 36.50000، 52.90000")
        compose.onNodeWithText("مرحله بعد").performClick()
        compose.waitForText("موقعیت انتخاب شده خارج از محدوده جمع‌آوری است")
        assertTrue((SignInHost.current() as AddressScreen).screenFlowType == 12)
    }

    /** A sender typed in full but given no point has no address yet: its step stays, with nothing sent. */
    @Test
    fun aTypedSenderWithoutAPointStaysOnItsStep() {
        openSender("09120000064", "35.7", "51.4")
        compose.waitForText("انبار")
        (SignInHost.current() as AddressScreen).getReportModel().run {
            // The fields are set straight on the report model's states rather than typed, and no
            // point is set.
            nameState.value = FirstName("سارا"); phoneState.value = LastName("احمدی"); emailState.value = PhoneNumber("09121234567")
            nationalIdState.value = NationalId("1234567891"); faxState.value = PostalCode("1234567890"); websiteState.value = DetailsAddress("خیابان آزادی")
        }
        compose.onNodeWithText("مرحله بعد").performClick()
        // Saving the sender without a point opens no contact-name dialog, as the check below
        // shows.
        compose.onNodeWithText("ذخیره فرستنده").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("نام مخاطب").assertDoesNotExist()
        assertTrue((SignInHost.current() as AddressScreen).screenFlowType == 12)
    }

    /** The location button, like the map card, asks for the map point's address and stays on the step. */
    @Test
    fun theLocationButtonAsksForThePointsAddress() {
        openSender("09120000066", "35.7", "51.4")
        compose.waitForText("انبار")
        compose.onNodeWithText("انتخاب موقعیت مکانی").performScrollTo().performClick()
        // The point shown is the map's, not the saved contact's, since no contact was picked.
        compose.waitForText("موقعیت 35.69991، 51.34196")
        assertTrue((SignInHost.current() as AddressScreen).screenFlowType == 12)
    }

    /** A picked origin city stays chosen, and shown, when the form is drawn again. */
    @Test
    fun aPickedOriginCityStaysAfterTheFormChanges() {
        openSender("09120000065", "35.7", "51.4")
        compose.waitForText("تهران")
        // The city field is scrolled to and opened, and picking the other city shown replaces the
        // choice.
        compose.onNodeWithText("تهران").performScrollTo().performClick()
        compose.waitForText("کرج")
        compose.onNodeWithText("کرج").performClick()
        val form = (SignInHost.current() as AddressScreen).getReportModel()
        // Changing another field redraws the form; the city must still show, and keep its id,
        // afterwards.
        form.nameState.value = FirstName("سارا")
        compose.waitForIdle()
        compose.onNodeWithText("کرج").assertExists()
        // The choice is checked in the form holder too, not only on screen.
        assertEquals("2", form.formHolder.sender.originCitySelected?.id)
    }

    @Test
    fun theSenderIsSavedAsAContactThroughItsNameDialog() {
        openSender("09120000063", "35.7", "51.4")
        compose.waitForText("انبار")
        compose.onNodeWithText("انبار").performClick()
        compose.waitForText("موقعیت 35.70000، 51.40000")
        // The sender is saved through a dialog that asks for the contact's name.
        compose.onNodeWithText("ذخیره فرستنده").performClick()
        compose.waitForText("نام مخاطب")
        compose.onNodeWithText("نام مخاطب").performTextInput("دفتر")
        // The dialog's save sends the contact, and the success text is awaited before the server
        // data is read.
        compose.onNodeWithText("ذخیره").performClick()
        compose.waitForText("مخاطب با موفقیت ذخیره شد")
        // The contact is saved under the typed name.
        assertEquals("دفتر", data.sender.contacts["09120000063"]!!.last()["displayName"]?.jsonPrimitive?.content)
    }
}
