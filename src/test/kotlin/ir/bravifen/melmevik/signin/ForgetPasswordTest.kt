/*
 * Covers the forgotten-password flow on the sign-in host. The first test goes from the login
 * screen through the code request, the code check and the new password, then logs in with it. The
 * second test enters a wrong code and expects to stay on the verification screen. type fills the
 * single text field on screen and taps the named button, so each step relies on its screen having
 * exactly one field. Codes are read from the server data's outbox.
 */
package ir.bravifen.melmevik.signin

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import app.flow.MainScreen as BottomNav
import app.forgetpassword.NewPasswordScreen
import app.login.ForgetPasswordVerificationScreen
import app.login2.LoginViewModel
import app.ui.input.ForgotPasswordScreen
import ir.bravifen.melmevik.CourierStandIn
import ir.bravifen.melmevik.signin.SignInHost.waitForScreen
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, instrumentedPackages = ["ir.bravifen.melmevik.sandbox.forgetpassword"])
class ForgetPasswordTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Both tests register this mobile before starting.
     */
    private val phone = "09121110055"
    private val data get() = CourierStandIn.server.data

    @After
    fun stop() = stopKoin()

    /**
     * onNode(hasSetTextAction()) fails if the screen shows no field or more than one.
     */
    private fun type(text: String, button: String) {
        compose.onNode(hasSetTextAction()).performTextInput(text)
        compose.onNodeWithText(button).performClick()
    }

    @Test
    fun theCodeSentToTheMobileSetsANewPasswordThatLogsIn() {
        data.register(phone, "old-secret")
        SignInHost.show(SignInHost.start(), LoginViewModel())
        // The button may lie below the visible area, so it is scrolled into view before the click.
        compose.onNodeWithTag("FORGET_SCREEN_BUTTON").performScrollTo().performClick()
        compose.waitForScreen { it is ForgotPasswordScreen }
        type(phone, "ارسال کد تایید")
        compose.waitForScreen { it is ForgetPasswordVerificationScreen }
        // The latest outbox entry for the mobile holds the code that was just sent.
        type(data.outbox.last { it.cellNumber == phone }.code, "بررسی کد تایید")
        compose.waitForScreen { it is NewPasswordScreen }
        type("new-secret", "ثبت رمز عبور جدید")
        compose.waitForScreen { it is LoginViewModel }
        // After the reset, the old password is refused.
        assertFalse(data.canLogIn(phone, "old-secret"))
        // Logging in with the new password must reach the bottom navigation.
        compose.onNodeWithTag("LOGIN_MOBILE_TEXTFIELD").performTextInput(phone)
        compose.onNodeWithTag("LOGIN_PASSWORD_TEXTFIELD").performTextInput("new-secret")
        compose.onNodeWithTag("LOGIN_BUTTON").performClick()
        compose.waitForScreen { it is BottomNav }
    }

    @Test
    fun aWrongCodeShowsTheServersMessageAndStays() {
        data.register(phone, "old-secret")
        // A code is already pending before the screen opens, so the entry typed below is checked
        // against it.
        data.sendCode(phone)
        // Opens the verification screen directly with the mobile, skipping the request step.
        SignInHost.show(SignInHost.start(), ForgetPasswordVerificationScreen(phone))
        type("00000", "بررسی کد تایید")
        // Waits up to 10 s for the server's message to appear in the tree.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("کد تایید اشتباه است")).fetchSemanticsNodes().isNotEmpty() }
        // The flow stays on the verification screen and does not move to the new password.
        assertTrue(SignInHost.current() is ForgetPasswordVerificationScreen)
    }
}
