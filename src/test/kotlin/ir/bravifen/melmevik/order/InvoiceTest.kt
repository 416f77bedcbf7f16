/*
 * Robolectric Compose tests that take a signed-in account to the order's invoice through
 * toTheInvoice and pay the order in two ways, checking the server's data as well as the screens.
 * In the first, the receiver pays: sending is refused until a pickup slot is picked, and then the
 * confirmation leads to OrderScreen and the orders list. In the second, the order is paid online:
 * the started bank intent's URI is handed back to MainActivity's onNewIntent, which ends on
 * OrderScreen with the order stored. Each test uses its own mobile number, so its draft is found
 * by owner.
 */
package ir.bravifen.melmevik.order

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.checkout.AddressScreen
import android.content.Intent
import android.net.Uri
import app.order4.OrderScreen
import ir.bravifen.melmevik.AppDelegate
import ir.bravifen.melmevik.CourierStandIn
import ir.bravifen.melmevik.awaitOnMainLooper
import ir.bravifen.melmevik.signin.SignInHost
import ir.bravifen.melmevik.signin.SignInHost.waitForScreen
import ir.bravifen.melmevik.waitFor
import ir.bravifen.melmevik.waitForText
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The order's invoice (AddressScreen flow type 8) after the parcels, and its payment. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, instrumentedPackages = ["ir.bravifen.melmevik.sandbox.invoice"])
class InvoiceTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Koin is stopped after each test so that the next one can start it again.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun theInvoiceWantsAPickupTimeThenTheOrderIsPaidByTheReceiverAndListed() {
        compose.toTheInvoice("09120000072")
        compose.waitForText("پست پیشتاز (132000 تومان)")
        // The small carton's cost is the packing's, and is in the shipping's.
        compose.onNodeWithText("15,000 تومان").assertExists()
        compose.onNodeWithText("85,000 تومان").assertExists()
        // Sent before a pickup time is chosen, so the request is refused with the toast below.
        compose.onNodeWithText("ارسال درخواست").performClick()
        compose.toast("زمان جمع‌آوری را انتخاب کنید")
        val factor = (SignInHost.current() as AddressScreen).getUserModel().factor
        // The draft's tariff and payment types are kept for the payment.
        compose.waitFor { factor.paymentInfoResult?.padOrderAmount == "50000" }
        compose.onNodeWithText("1405/09/26 15:00 - 18:00").performScrollTo().performClick()
        compose.onNodeWithText("تغییر").performScrollTo().performClick()
        compose.onNodeWithText("پسکرایه").performClick()
        // Both choices reach the factor before sending: the slot's time range becomes pickupId and
        // the receiver-pays option becomes "PAD".
        compose.waitFor { factor.pickupId == "15:00 - 18:00" && factor.payType == "PAD" }
        compose.onNodeWithText("ارسال درخواست").performClick()
        // The confirmation's reply comes back while Compose idles in real time (as the app runs).
        repeat(50) { if (SignInHost.current() !is OrderScreen) { Thread.sleep(200); compose.waitForIdle() } }
        compose.waitForScreen { it is OrderScreen }
        // The draft's id is the order's number; the orders list shows it with a TRK prefix.
        val number = CourierStandIn.server.data.parcelList.drafts.values.first { it.owner == "09120000072" }.id
        compose.waitForText(number)
        // The placed order is one of the account's orders under way.
        compose.onNodeWithText("لیست سفارشات").performClick()
        compose.waitForText("شماره قرارداد: TRK$number")
    }

    /** The bank's page opens the program's return link; handed back to MainActivity, it shows the placed order. */
    @Test
    fun anOrderPaidOnlineReturnsFromTheBankPlaced() {
        compose.toTheInvoice("09120000074")
        compose.waitForText("1405/09/26 15:00 - 18:00")
        compose.onNodeWithText("1405/09/26 15:00 - 18:00").performScrollTo().performClick()
        compose.onNodeWithText("تغییر").performScrollTo().performClick()
        compose.onNodeWithText("پرداخت آنلاین").performClick()
        compose.onNodeWithText("ارسال درخواست").performClick()
        compose.waitForText("انتقال به درگاه بانک")
        compose.onNodeWithText("انتقال به درگاه بانک").performClick()
        val activity = AppDelegate.mainActivity
        var bank: Uri? = null
        // Polls on the main looper until the shadow activity records a started activity carrying a
        // URI, the bank link.
        awaitOnMainLooper { bank = shadowOf(activity).nextStartedActivity?.data; bank != null }
        // onNewIntent is protected on Activity, so it is reached by reflection and made
        // accessible.
        val onNewIntent = activity.javaClass.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }
        // Called on the idle UI thread, as the return link would be delivered to the running
        // activity.
        compose.runOnIdle { onNewIntent.invoke(activity, Intent(Intent.ACTION_VIEW, bank)) }
        compose.waitForScreen { it is OrderScreen }
        val number = CourierStandIn.server.data.parcelList.drafts.values.first { it.owner == "09120000074" }.id
        compose.waitForText(number)
        // Checks the server's stored orders, not only the screen.
        assertTrue(CourierStandIn.server.data.orders.ordersOf("09120000074").any { it.trackNumber == "TRK$number" })
    }
}
