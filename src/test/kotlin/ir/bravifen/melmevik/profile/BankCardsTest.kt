/*
 * Adds and deletes bank cards through the account menu's bank page and checks the card list that
 * CourierStandIn's server holds for the account. openBankPage waits for both first replies before
 * any input, and addCard picks a bank from the dropdown, types a number and submits. The tests
 * make sure their bank exists before opening the page, so the dropdown can list it. A missing bank
 * and a short number are each refused with the app's own message, and nothing reaches the server.
 */
package ir.bravifen.melmevik.profile

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import app.order.OrderScreen
import bankcard.viewmodel.State
import ir.bravifen.melmevik.CourierStandIn
import ir.bravifen.melmevik.home.openAccountPage
import ir.bravifen.melmevik.signin.SignInHost
import ir.bravifen.melmevik.signin.SignInHost.waitForScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.Rule
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ir.bravifen.melmevik.waitFor

/** The account menu's bank information (OrderScreen kind 3) on MainActivity's stack, against the stand-in's BankData. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, instrumentedPackages = ["ir.bravifen.melmevik.sandbox.bankcards"])
class BankCardsTest {
    /**
     * The empty rule launches no activity; openAccountPage starts one.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Held once per test instance; its lists are read again after every request.
     */
    private val data = CourierStandIn.server.data

    /**
     * Presence check that returns false instead of failing, for use in waitFor.
     */
    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** A card's row in the list (its delete button), not the form's field. */
    private fun listed(number: String) = compose.onAllNodesWithContentDescription("حذف $number").fetchSemanticsNodes().isNotEmpty()

    /** The account page from the home's bar, then the menu's row. */
    private fun openBankPage(mobile: String) {
        compose.openAccountPage(mobile)
        compose.onNodeWithText("اطلاعات بانکی").performClick()
        compose.waitForScreen { it is OrderScreen }
        // The page's first load (banks and cards) ends its loading, which holds the form's button;
        // the cards' reply clears a toast, so both replies are in before the form is used.
        compose.waitFor { ((SignInHost.current() as OrderScreen).viewModel.currentState.value as State).let { !it.isLoading && it.responseBanks != null && it.responseBankCards != null } }
    }

    /**
     * The dropdown loads its banks when opened, so the bank's name is awaited before it is picked.
     */
    private fun addCard(bank: String, number: String) {
        compose.onNodeWithTag("BANK_SELECT").performClick()
        compose.waitFor { shows(bank) }
        compose.onNodeWithText(bank).performClick()
        compose.onNodeWithTag("BANK_CARD_NUMBER").performTextInput(number)
        compose.onNodeWithTag("BANK_CARD_ADD").performClick()
    }

    /**
     * Stops the global Koin context so the next test starts its own.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun aCardIsAddedForAListedBankAndDeleted() {
        // The bank is added only if absent, so server data shared with other tests gets no
        // duplicate.
        if (data.bank.banks.none { it.description == "ملت" }) data.bank.addBank("ملت")
        openBankPage("09120000091")
        addCard("ملت", "6104337812345678")
        compose.waitFor { listed("6104337812345678") }
        // The account's first card is stored as its main card.
        assertEquals(listOf("6104337812345678" to true), data.bank.cardsOf("09120000091").map { it.number to it.main })

        // The row's delete button may be off screen, so it is scrolled to first.
        compose.onNodeWithContentDescription("حذف 6104337812345678").performScrollTo().performClick()
        compose.waitFor { !listed("6104337812345678") }
        // After the delete the server holds no card for the account.
        assertEquals(0, data.bank.cardsOf("09120000091").size)
    }

    @Test
    fun aCardWithoutItsBankOrWithAShortNumberIsNotSent() {
        if (data.bank.banks.none { it.description == "صادرات" }) data.bank.addBank("صادرات")
        openBankPage("09120000092")
        // Submitting with nothing chosen shows the bank message first.
        compose.onNodeWithTag("BANK_CARD_ADD").performClick()
        compose.waitFor { shows("بانک خود را انتخاب کنید") }
        // Six digits is too short for a card number, so the number check refuses it.
        addCard("صادرات", "603769")
        compose.waitFor { shows("شماره کارت بانکی را صحیح وارد کنید") }
        // Neither attempt reaches the server.
        assertEquals(0, data.bank.cardsOf("09120000092").size)
    }
}
