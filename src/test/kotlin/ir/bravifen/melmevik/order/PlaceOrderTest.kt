/*
 * Checks the parcel form of the order flow, reached through the OrderSteps helpers. It covers a
 * carton parcel listed with its weight and value, and a parcel saved under a name the user types.
 * It also covers an envelope that gets its own packing list and is refused at 3 kg but accepted at
 * 1.5. Results are read from the screen and, for the saved parcel, from the parcels that
 * CourierStandIn's server keeps per account.
 */
package ir.bravifen.melmevik.order

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.performTextReplacement
import app.ui.card2.ParcelListScreen
import ir.bravifen.melmevik.signin.SignInHost.waitForScreen
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import ir.bravifen.melmevik.CourierStandIn
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import ir.bravifen.melmevik.waitForText
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The order flow after the sender and receiver: the parcel form and the list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, instrumentedPackages = ["ir.bravifen.melmevik.sandbox.placeorder"])
class PlaceOrderTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = stopKoin()

    @Test
    fun aParcelNeedsItsPackingAndIsListed() {
        compose.toTheParcels("09120000071")
        // toTheParcels saved 2 kg and 500000, which the list shows unformatted.
        compose.waitForText("وزن: 2 کیلوگرم")
        compose.onNodeWithText("ارزش: 500000 تومان").assertExists()
    }

    @Test
    fun aParcelIsSavedUnderTheTypedName() {
        compose.toTheParcelForm("09120000073")
        compose.waitForText("بسته‌بندی مناسب را انتخاب کنید")
        compose.onNodeWithText("بسته‌بندی مناسب را انتخاب کنید").performClick()
        compose.onNodeWithText("کارتن کوچک").performClick()
        compose.onNode(hasSetTextAction() and hasText("وزن مرسوله")).performTextInput("3")
        compose.onNode(hasSetTextAction() and hasText("ارزش مرسوله")).performTextInput("800000")
        // This first save press opens the name dialog rather than saving.
        compose.onNodeWithText("ذخیره بسته").performClick()
        compose.waitForText("نام بسته را وارد کنید")
        compose.onNode(hasSetTextAction() and hasText("نام بسته را وارد کنید")).performTextInput("کتاب‌ها")
        // The dialog's button has the same label, so the last match is pressed.
        compose.onAllNodesWithText("ذخیره بسته").onLast().performClick()
        compose.waitForText("بسته با موفقیت ذخیره شد")
        // !! throws if nothing was saved for the account, and single throws unless exactly one
        // parcel was.
        assertEquals("کتاب‌ها", CourierStandIn.server.data.parcel.saved["09120000073"]!!.single()["displayName"]?.jsonPrimitive?.content)
    }

    @Test
    fun anEnvelopeTakesItsPackingAndTheServersWeightLimit() {
        compose.toTheParcelForm("09120000074")
        compose.waitForText("پاکت")
        // The kinds are radios beside their labels: the second is the envelope's.
        compose.onAllNodes(isSelectable())[1].performClick()
        compose.onAllNodes(isSelectable())[1].assertIsSelected()
        compose.onNodeWithText("بسته‌بندی مناسب را انتخاب کنید").performClick()
        // With the envelope chosen, the carton is no longer offered.
        compose.onNodeWithText("کارتن کوچک").assertDoesNotExist()
        compose.onNodeWithText("پاکت حبابدار").performClick()
        compose.onNode(hasSetTextAction() and hasText("وزن مرسوله")).performTextInput("3")
        compose.onNode(hasSetTextAction() and hasText("ارزش مرسوله")).performTextInput("200000")
        compose.onAllNodesWithText("ثبت بسته").onLast().performClick()
        // 3 kg is refused for an envelope with this toast and 1.5 passes below, so the limit lies
        // between them.
        compose.toast("وزن پاکت را صحیح وارد کنید")
        // Replacement clears the refused 3 rather than appending to it.
        compose.onNode(hasSetTextAction() and hasText("وزن مرسوله")).performTextReplacement("1.5")
        compose.onAllNodesWithText("ثبت بسته").onLast().performClick()
        compose.waitForScreen { it is ParcelListScreen }
        compose.waitForText("وزن: 1.5 کیلوگرم")
    }
}
