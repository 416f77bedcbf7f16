/*
 * Tops up an account's credit and checks the balance, payment list and returned link in
 * CourierStandIn's server data. openCreditPage and creditState are shared with the return cash
 * test: one signs in and opens the wallet page, the other casts the current screen's state. The
 * raise test catches the intent the app starts for the bank, checks its link and the new balance,
 * then feeds the link back through the activity's onNewIntent, the way a return from the bank
 * arrives. The other test only checks the amount's two messages and the unchanged balance.
 */
package ir.bravifen.melmevik.profile

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.elnelor.CashbackState
import app.elnelor.CashbackViewModel
import ir.bravifen.melmevik.CourierStandIn
import ir.bravifen.melmevik.awaitOnMainLooper
import ir.bravifen.melmevik.home.openAccountPage
import ir.bravifen.melmevik.signin.SignInHost
import ir.bravifen.melmevik.signin.SignInHost.waitForScreen
import ir.bravifen.melmevik.waitFor
import ir.bravifen.melmevik.waitForText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The account page from the home's bar, then its wallet card: the credit page with the stand-in's payments. */
fun ComposeTestRule.openCreditPage(mobile: String): ComponentActivity {
    // The host activity is started here and passed on, so the caller gets it back to inspect
    // started intents.
    val activity = SignInHost.start()
    openAccountPage(mobile, activity)
    onNodeWithText("کیف پول").performClick()
    // The wallet page counts as loaded once its screen is current and a payment row shows.
    waitForScreen { it is CashbackViewModel }
    waitForText("پرداخت سفارش")
    return activity
}

/**
 * Throws ClassCastException unless the credit page is the current screen.
 */
fun creditState() = (SignInHost.current() as CashbackViewModel).viewModel.currentState.value as CashbackState

/** The credit top-up (CreditViewModel: the payments, the bank's link) against the stand-in's CreditData. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, instrumentedPackages = ["ir.bravifen.melmevik.sandbox.credit"])
class CreditTest {
    /**
     * The empty rule launches no activity; openCreditPage starts one.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Held once per test instance; the balances are read through it after the app's requests.
     */
    private val data = CourierStandIn.server.data

    /**
     * Stops the global Koin context so the next test starts its own.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun aRaiseOpensTheBanksPageAndTheReturnListsIt() {
        val activity = compose.openCreditPage("09120000191")
        compose.onNodeWithTag("CREDIT_AMOUNT").performTextInput("50000")
        compose.onNodeWithTag("CREDIT_PAY").performClick()
        var opened: Intent? = null
        // nextStartedActivity removes each intent it returns, so the first intent with data is
        // kept in opened across polls instead of being lost to a later empty poll.
        awaitOnMainLooper { opened = shadowOf(activity).nextStartedActivity?.takeIf { it.data != null } ?: opened; opened != null }
        // The stand-in's bank pays at once and sends the payer to SelriMexModel's success link.
        assertEquals("mycourier://courier.example?status=success&type=2&amount=50000", opened!!.data.toString())
        // The starting balance of 155000 plus the 50000 paid gives 205000.
        assertEquals(205000L, data.credit.balance("09120000191"))
        // The payment list now has three entries.
        compose.waitFor { creditState().paymentListResponse?.size == 3 }
        // The bank's return to that link, as MainActivity takes it, clears the amount and reloads.
        val onNewIntent = activity.javaClass.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }
        // Runs on the main thread once compose is idle, as a real new intent would.
        compose.runOnIdle { onNewIntent.invoke(activity, Intent(Intent.ACTION_VIEW, opened!!.data)) }
        // The cast gives access to amountState, which the screen's state type does not expose.
        val model = (SignInHost.current() as CashbackViewModel).viewModel as app.elnelor.CreditViewModel
        // The amount field is cleared and the list reloaded with the same three payments.
        compose.waitFor { model.amountState.value.isEmpty() && creditState().paymentListResponse?.size == 3 }
        compose.onNodeWithText("50000 تومان", substring = true).assertExists()
    }

    @Test
    fun anEmptyOrShortAmountGetsTheAmountsMessage() {
        compose.openCreditPage("09120000192")
        // Paying with an empty amount gives the enter-an-amount message.
        compose.onNodeWithTag("CREDIT_PAY").performClick()
        awaitOnMainLooper { creditState().toastMessage?.message == "لطفا مبلغ اعتبار را وارد کنید" }
        // A two-digit amount counts as too small and gets the enter-a-correct-amount message.
        compose.onNodeWithTag("CREDIT_AMOUNT").performTextInput("12")
        compose.onNodeWithTag("CREDIT_PAY").performClick()
        awaitOnMainLooper { creditState().toastMessage?.message == "لطفا مبلغ اعتبار را صحیح وارد کنید" }
        // Neither attempt changes the starting balance of 155000.
        assertEquals(155000L, data.credit.balance("09120000192"))
    }
}
