/*
 * Takes an order to its invoice and works the discount sheet. It checks the toasts for an empty
 * and a wrong code, then checks that a right code, once applied, takes the total from 105,000 to
 * 95,000.
 */
package ir.bravifen.melmevik.order

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import ir.bravifen.melmevik.waitForText
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The invoice's discount sheet: no code and a wrong code get their messages, a right one lowers the price. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, instrumentedPackages = ["ir.bravifen.melmevik.sandbox.discount"])
class DiscountTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = stopKoin()

    @Test
    fun aWrongCodeIsRefusedAndARightOneLowersThePrice() {
        compose.toTheInvoice("09120000082")
        compose.waitForText("105,000 تومان")
        // The button is scrolled into view first, as the invoice can be longer than the screen.
        compose.onNodeWithText("ثبت کد").performScrollTo().performClick()
        compose.waitForText("ثبت کد تخفیف")
        compose.onNodeWithText("ثبت کد تخفیف").performClick()
        // An empty field is answered with this toast, and the helper also waits for the toast to
        // clear before anything is typed.
        compose.toast("کد تخفیف را وارد کنید")
        compose.onNode(hasSetTextAction() and hasText("کد تخفیف را وارد کنید")).performTextInput("OFF99")
        compose.onNodeWithText("ثبت کد تخفیف").performClick()
        compose.toast("کد تخفیف معتبر نیست")
        // Replacement rather than input, so the wrong code is not left in front of the new one.
        compose.onNode(hasSetTextAction() and hasText("کد تخفیف را وارد کنید")).performTextReplacement("OFF10")
        compose.onNodeWithText("ثبت کد تخفیف").performClick()
        compose.waitForText("کد تخفیف تایید شد")
        compose.onNodeWithText("اعمال تخفیف").performClick()
        // Waiting for the remove-code button ties the price check to the applied discount: 105,000
        // less 10,000 gives 95,000.
        compose.waitForText("حذف کد تخفیف")
        compose.onNodeWithText("95,000 تومان").assertExists()
    }
}
