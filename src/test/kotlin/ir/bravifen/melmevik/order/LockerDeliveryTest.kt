/*
 * Takes an order to its invoice, picks a locker from the lockers' sheet and removes it again. Both
 * the screen and the locker map that CourierStandIn's server keeps per order id are checked.
 */
package ir.bravifen.melmevik.order

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.checkout.AddressScreen
import ir.bravifen.melmevik.CourierStandIn
import ir.bravifen.melmevik.signin.SignInHost
import ir.bravifen.melmevik.waitFor
import ir.bravifen.melmevik.waitForText
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Locker delivery on the invoice: the lockers' sheet (on a taller screen, to list both), a locker put on the order, then taken off. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "w360dp-h1000dp", instrumentedPackages = ["ir.bravifen.melmevik.sandbox.lockerdelivery"])
class LockerDeliveryTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = stopKoin()

    @Test
    fun aLockerIsPutOnTheOrderThenTakenOff() {
        compose.toTheInvoice("09120000081")
        compose.waitForText("انتخاب لاکر")
        compose.onNodeWithText("انتخاب لاکر").performScrollTo().performClick()
        compose.waitForText("ایستگاه ونک")
        compose.onNodeWithText("ایستگاه ونک").performClick()
        compose.onNodeWithText("انتخاب و ادامه ثبت سفارش").performClick()
        // A live map on the server; the waits below reread it until each change arrives.
        val lockers = CourierStandIn.server.data.checkout.orderLockers
        compose.waitForText("ایستگاه ونک: تهران، خیابان ولیعصر")
        // The id is read from the session's inserted order; each !! throws if any link of that
        // chain is still null.
        val orderId = (SignInHost.current() as AddressScreen).getUserModel().session.listParcel.insertOrderResult!!.order!!.id!!
        // Once the choice reaches the server, the map holds the string "2" under the order's id.
        compose.waitFor { lockers[orderId] == "2" }
        compose.onNodeWithText("حذف لاکر").performScrollTo().performClick()
        compose.waitForText("انتخاب لاکر")
        // Taking the locker off must remove the order's entry altogether, not just blank it.
        compose.waitFor { !lockers.containsKey(orderId) }
    }
}
