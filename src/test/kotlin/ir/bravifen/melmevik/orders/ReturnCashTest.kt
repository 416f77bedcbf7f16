/*
 * Asks for a credit return through the credit page's return tab and checks the request that
 * CourierStandIn's server stores. A bank and a card are added for the account first, and the
 * stored request is expected to carry that card's number and the whole balance. A second request
 * while the first is still unsettled gets the server's message, and reloading the tab shows that
 * only the first request was stored.
 */
package ir.bravifen.melmevik.orders

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import ir.bravifen.melmevik.CourierStandIn
import ir.bravifen.melmevik.awaitOnMainLooper
import ir.bravifen.melmevik.profile.creditState
import ir.bravifen.melmevik.profile.openCreditPage
import ir.bravifen.melmevik.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Return cash (the credit page's second tab, CreditViewModel's insert and list) against the stand-in's CreditData. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, instrumentedPackages = ["ir.bravifen.melmevik.sandbox.returncash"])
class ReturnCashTest {
    /**
     * The empty rule launches no activity; openCreditPage starts one through SignInHost.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Stops the global Koin context so the next test starts its own.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun theCreditGoesBackToTheMainCardOnceUntilSettled() {
        val data = CourierStandIn.server.data
        // The bank is created first, because the card needs its id; this card's number is the one
        // the stored return must carry.
        data.bank.addCard("09120000291", data.bank.addBank("ملی").id, "6037991112345678")
        compose.openCreditPage("09120000291")
        compose.onNodeWithText("درخواست بازگشت وجه").performClick()
        // The tab's list must have loaded (non-null, even if empty) before the form is used.
        compose.waitFor { creditState().accountReturnCashsResult != null }
        compose.onNodeWithTag("RETURN_CASH_DESCRIPTION").performTextInput("به کارت اصلی")
        compose.onNodeWithTag("RETURN_CASH_SEND").performClick()
        // Polls the state's toast on the main looper until the success message is set.
        awaitOnMainLooper { creditState().toastMessage?.message == "درخواست شما با موفقیت ثبت شد" }
        // single() fails unless exactly one return request is stored for the account.
        val sent = data.credit.returnCashesOf("09120000291").single()
        assertEquals(listOf("به کارت اصلی", "6037991112345678"), listOf(sent.description, sent.cardNumber))
        // The returned amount is the account's whole balance: the credit tests start every account
        // at 155000, and the raise there ends at 205000 after adding 50000.
        assertEquals(155000L, sent.amount)

        // A second request while the first is not settled gets the server's message.
        compose.onNodeWithTag("RETURN_CASH_SEND").performClick()
        // The second send is refused, and the test waits for the server's not-yet-settled message.
        awaitOnMainLooper { creditState().toastMessage?.message == "درخواست قبلی شما هنوز تسویه نشده است" }
        // Switching to the first tab and back makes the return tab load its list again.
        compose.onNodeWithText("افزایش اعتبار").performClick()
        compose.onNodeWithText("درخواست بازگشت وجه").performClick()
        // A list of exactly one entry shows the refused request was not stored.
        compose.waitFor { creditState().accountReturnCashsResult?.size == 1 }
        // A substring match, because the row shows the amount inside longer text.
        compose.onNodeWithText("155000 تومان", substring = true).assertExists()
    }
}
