// The order flow's first steps as the order tests take them (PlaceOrderTest, InvoiceTest, DiscountTest, LockerDeliveryTest).
package ir.bravifen.melmevik.order

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.checkout.AddressScreen
import app.parcel2.ParcelScreen
import app.session.SessionHolder
import app.ui.card2.ParcelListScreen
import ir.bravifen.melmevik.CourierStandIn
import ir.bravifen.melmevik.awaitOnMainLooper
import ir.bravifen.melmevik.signin.SignInHost
import ir.bravifen.melmevik.signin.SignInHost.waitForScreen
import ir.bravifen.melmevik.waitForText
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Waits until the screen on top (the parcel form or an order form) shows the toast [text], then
 * until it goes (it lies over the form's bottom until then).
 */
internal fun ComposeTestRule.toast(text: String) {
    // Reads the state of whichever screen is on top, each time it runs. It uses a ParcelScreen's
    // model if that screen is on top; otherwise the cast to AddressScreen throws, so the helper
    // works only on those two screens.
    val state = { SignInHost.current().let { (it as? ParcelScreen)?.viewModel ?: (it as AddressScreen).viewModel }.currentState.value }
    // The message must match exactly; any other toast keeps the loop waiting.
    awaitOnMainLooper { state().toastMessage?.message == text }
    // waitForScreen serves as a plain wait here: its predicate ignores the screen and checks that
    // the toast has been cleared.
    waitForScreen { state().toastMessage == null }
}

/** Signs [mobile] in, takes both steps, saves a 2 kg parcel in a small carton and moves on to the invoice. */
internal fun ComposeTestRule.toTheInvoice(mobile: String) {
    toTheParcels(mobile)
    // Moving on from the parcel list must land on AddressScreen in flow type 8, the invoice's.
    onNodeWithText("مرحله بعد").performClick()
    waitForScreen { it is AddressScreen && it.screenFlowType == 8 }
}

/** Signs [mobile] in with a saved sender and receiver, takes both steps and saves a 2 kg parcel. */
internal fun ComposeTestRule.toTheParcels(mobile: String) {
    toTheParcelForm(mobile)
    // The label appears more than once, and the last match is the one pressed. This first press,
    // with no packing chosen, is meant to fail with the toast below.
    onAllNodesWithText("ثبت بسته").onLast().performClick()
    toast("بسته‌بندی را انتخاب کنید")
    onNodeWithText("بسته‌بندی مناسب را انتخاب کنید").performClick()
    onNodeWithText("کارتن کوچک").performClick()
    onNode(hasSetTextAction() and hasText("وزن مرسوله")).performTextInput("2")
    // The value is typed as 500000, which PlaceOrderTest later finds shown as such on the list.
    onNode(hasSetTextAction() and hasText("ارزش مرسوله")).performTextInput("500000")
    onAllNodesWithText("ثبت بسته").onLast().performClick()
    // Saving the parcel leaves the form for ParcelListScreen.
    waitForScreen { it is ParcelListScreen }
}

/** Signs [mobile] in with a saved sender and receiver and takes both steps to the parcel form. */
internal fun ComposeTestRule.toTheParcelForm(mobile: String) {
    toTheReceiver(mobile)
    onNodeWithText("مرحله بعد").performClick()
    waitForScreen { it is ParcelScreen }
}

/** Signs [mobile] in with a saved sender and receiver, takes the sender's step and picks the receiver. */
internal fun ComposeTestRule.toTheReceiver(mobile: String) {
    val data = CourierStandIn.server.data
    // Registers the account and replaces its saved contacts with two: the sender's, shown as
    // انبار, and the receiver's, shown as خانه.
    data.register(mobile, "secret")
    data.sender.contacts[mobile] = mutableListOf(buildJsonObject {
        put("id", "7"); put("displayName", "انبار"); put("name", "سارا"); put("lastName", "احمدی"); put("cellNumber", "09121234567")
        put("nationalId", "1234567891"); put("postalCode", "1234567890"); put("textDetail", "خیابان آزادی"); put("addressNo", "12")
        put("addressUnit", "3"); put("cityId", "1"); put("lat", "35.7"); put("lon", "51.4")
    }, buildJsonObject {
        put("id", "8"); put("displayName", "خانه"); put("name", "رضا"); put("lastName", "کریمی"); put("cellNumber", "09351234567")
        put("postalCode", "1234567899"); put("textDetail", "خیابان ولیعصر"); put("cityId", "1"); put("cityName", "تهران"); put("lat", "35.75"); put("lon", "51.45")
    })
    val activity = SignInHost.start()
    SessionHolder.accessToken = data.issueToken(mobile).token
    SignInHost.show(activity, AddressScreen(12))
    // Flow type 12 is the sender's step and 10 the receiver's. Each step picks its saved contact
    // and waits for its point with five decimals, so lat 35.7 and lon 51.4 show as 35.70000،
    // 51.40000.
    for ((type, contact, point) in listOf(Triple(12, "انبار", "35.70000، 51.40000"), Triple(10, "خانه", "35.75000، 51.45000"))) {
        waitForScreen { it is AddressScreen && it.screenFlowType == type }
        waitForText(contact)
        onNodeWithText(contact).performClick()
        waitForText("موقعیت $point")
        // Only the sender's step moves on. The receiver's is left for the caller, which
        // toTheParcelForm does with its own next press.
        if (type == 12) onNodeWithText("مرحله بعد").performClick()
    }
}
