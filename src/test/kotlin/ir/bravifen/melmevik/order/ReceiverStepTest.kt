/*
 * Checks the receiver step of the order flow, AddressScreen in flow type 10, against accounts
 * seeded on CourierStandIn's server. openReceiver registers an account with no saved contacts and
 * fills the city and point by hand. The other tests seed contacts and go through the sender's step
 * first. Assertions read the screen's payment model, whose receiver object holds the chosen city
 * and the loaded city list. They also read the contacts the server keeps per account.
 */
package ir.bravifen.melmevik.order

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import app.checkout.AddressScreen
import app.session.SessionHolder
import app.ui.card2.ParcelListScreen
import ir.bravifen.melmevik.CourierStandIn
import ir.bravifen.melmevik.waitFor
import ir.bravifen.melmevik.waitForText
import ir.bravifen.melmevik.signin.SignInHost
import ir.bravifen.melmevik.signin.SignInHost.waitForScreen
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The order flow's second step (AddressScreen flow type 10, after the sender): the receiver form and its bar. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, instrumentedPackages = ["ir.bravifen.melmevik.sandbox.receiverstep"])
class ReceiverStepTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * Read once when the test object is built; every test seeds accounts and checks saved contacts
     * through this shared server data.
     */
    private val data = CourierStandIn.server.data

    @After
    fun stop() = stopKoin()

    /**
     * Types into the editable node carrying label; onNode fails if none or several match.
     */
    private fun type(label: String, text: String) = compose.onNode(hasSetTextAction() and hasText(label)).performTextInput(text)

    /** Opens the receiver form for [mobile] and sets its city and point. */
    private fun openReceiver(mobile: String) {
        data.register(mobile, "secret")
        val activity = SignInHost.start()
        SessionHolder.accessToken = data.issueToken(mobile).token
        SignInHost.show(activity, AddressScreen(10))
        // Any flow type will do here, as the form was opened directly in type 10.
        compose.waitForScreen { it is AddressScreen }
        // Without a saved address, the city is chosen in its field before the point.
        compose.onNodeWithText("انتخاب موقعیت مکانی").performScrollTo().performClick()
        compose.waitForText("لطفا شهر را انتخاب کنید")
        // The city has to be picked here before the point can be edited below.
        compose.onNodeWithText("شهر مقصد را انتخاب کنید").performClick()
        compose.onNodeWithText("تهران").performClick()
        compose.onNodeWithText("ویرایش موقعیت").performScrollTo().performClick()
        // The form shows the point with five decimals once it is set.
        compose.waitForText("موقعیت 35.69991، 51.34196")
    }

    @Test
    fun aFilledReceiverAtAPointInTheAreaGoesOnToTheParcels() {
        openReceiver("09120000063")
        // Captured before the next press, so the assertion below reads the same object after the
        // screen has changed.
        val receiver = (SignInHost.current() as AddressScreen).getPaymentModel().receiverContactState.receiver
        compose.onNodeWithText("مرحله بعد").performClick()
        // Moving on with an empty form is refused with the name prompt, and the fields are filled
        // only after it shows.
        compose.waitForText("نام را وارد کنید")
        type("نام", "رضا")
        type("نام خانوادگی", "کریمی")
        type("شماره موبایل", "09351234567")
        compose.onNodeWithText("مرحله بعد").performClick()
        compose.waitForScreen { it is ParcelListScreen }
        // The parcels' inquiry reads the receiver's city.
        assertEquals("تهران", receiver.destinationCitySelected?.description)
    }

    /** A saved address in a city that the loaded list no longer holds fills the form and leaves the city to be chosen. */
    @Test
    fun aSavedAddressInAnUnlistedCityLeavesTheCityToBeChosen() {
        val mobile = "09120000065"
        data.register(mobile, "secret")
        // Only the second contact matters for the receiver: its cityId 99 and point are all the
        // form gets from it.
        data.sender.contacts[mobile] = mutableListOf(buildJsonObject {
            put("id", "7"); put("displayName", "انبار"); put("name", "سارا"); put("lastName", "احمدی"); put("cellNumber", "09121234567")
            put("nationalId", "1234567891"); put("postalCode", "1234567890"); put("textDetail", "خیابان آزادی"); put("cityId", "1"); put("lat", "35.7"); put("lon", "51.4")
        }, buildJsonObject {
            put("id", "8"); put("displayName", "ویلا"); put("name", "مینا"); put("lastName", "رحیمی"); put("cellNumber", "09351234567")
            put("cityId", "99"); put("lat", "36.5"); put("lon", "52.9")
        })
        val activity = SignInHost.start()
        SessionHolder.accessToken = data.issueToken(mobile).token
        SignInHost.show(activity, AddressScreen(12))
        compose.waitForText("انبار")
        compose.onNodeWithText("انبار").performClick()
        compose.waitForText("موقعیت 35.70000، 51.40000")
        compose.onNodeWithText("مرحله بعد").performClick()
        // Choosing the sender and moving on must reach the receiver's step, flow type 10.
        compose.waitForScreen { it is AddressScreen && it.screenFlowType == 10 }
        val receiver = (SignInHost.current() as AddressScreen).getPaymentModel().receiverContactState.receiver
        // The contact is clicked only once the city list has loaded. The null city below therefore
        // comes from a loaded list without id 99, not from having no list at all.
        compose.waitFor { receiver.destinationCities != null }
        compose.onNodeWithText("ویلا").performClick()
        compose.waitForText("موقعیت 36.50000، 52.90000")
        // The point is filled, as the wait above shows, while the city stays unchosen.
        assertNull(receiver.destinationCitySelected)
    }

    @Test
    fun theReceiverIsSavedAsAContactThroughItsNameDialog() {
        compose.toTheReceiver("09120000064")
        compose.onNodeWithText("ذخیره گیرنده").performClick()
        compose.waitForText("نام مخاطب")
        // The first press comes with the name field still empty.
        compose.onNodeWithText("ذخیره").performClick()
        // An empty name is refused by the code before anything is sent.
        compose.waitForText("نام را وارد کنید")
        compose.onNodeWithText("نام مخاطب").performTextInput("خانه رضا")
        compose.onNodeWithText("ذخیره").performClick()
        compose.waitForText("مخاطب با موفقیت ذخیره شد")
        // The dialog closes on success, taking its field with it.
        compose.onNodeWithText("نام مخاطب").assertDoesNotExist()
        // The new contact is the last in the account's list, after the two that toTheReceiver
        // seeded.
        assertEquals("خانه رضا", data.sender.contacts["09120000064"]!!.last()["displayName"]?.jsonPrimitive?.content)
    }
}
