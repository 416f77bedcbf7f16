/*
 * Drives registration through RegisterViewModel instead of typing into its form. form shows
 * MainScreen, takes the view model and RegisterStateHandler from the global Koin, and passes every
 * effect to the handler as the screen does. submit fills the four field holders and sends Submit,
 * and toast idles the main looper until a toast message is set. The tests check navigation to
 * VerificationScreen and then MainScreen, each validation message, and the server's refusal. They
 * compare the server data's accounts and pending accounts to confirm what was, or was not, sent.
 */
package ir.bravifen.melmevik.register

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.flow.MainScreen
import app.register.RegisterEvent
import app.register.RegisterStateHandler
import app.register.RegisterViewModel
import app.ui.input.VerificationScreen
import app.validation.input.FirstName
import app.validation.input.LastName
import app.validation.input.Password
import app.validation.input.PhoneNumber
import ir.bravifen.melmevik.CourierStandIn
import ir.bravifen.melmevik.signin.SignInHost
import ir.bravifen.melmevik.signin.SignInHost.waitForScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Registration through its view model and state handler (as its screen joins them), to the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, instrumentedPackages = ["ir.bravifen.melmevik.sandbox.registration"])
class RegistrationTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = stopKoin()

    /**
     * A getter, so every use reads CourierStandIn.server's current data.
     */
    private val data get() = CourierStandIn.server.data

    /** The view model with its effects handed to the state handler, the container showing. */
    private fun form(): RegisterViewModel {
        SignInHost.show(SignInHost.start(), MainScreen())
        val viewModel = GlobalContext.get().get<RegisterViewModel>()
        val handler = GlobalContext.get().get<RegisterStateHandler>()
        // Each effect is passed to handler.handleEffect together with the view model, the link the
        // registration screen would otherwise make.
        viewModel.launch { viewModel.effects.collect { handler.handleEffect(it, viewModel) } }
        return viewModel
    }

    private fun RegisterViewModel.submit(first: String, last: String, mobile: String, password: String) {
        // All four holders get newly wrapped values before Submit, so the checks see one complete
        // set of fields.
        firstName.value = FirstName(first)
        lastName.value = LastName(last)
        phoneNumber.value = PhoneNumber(mobile)
        this.password.value = Password(password)
        onEvent(RegisterEvent.Submit)
    }

    private fun RegisterViewModel.toast(): String? {
        // Idles the main looper inside the wait so posted work runs; the wait gives up after 10 s.
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); currentState.value.toastMessage != null }
        // The wait returns only once a message is set, so !! holds here.
        return currentState.value.toastMessage!!.message
    }

    @Test
    fun theFormRegistersTheCodeFollowsAndTheAccountLogsIn() {
        form().submit("علی", "رضایی", "09121110021", "secret1")
        compose.waitForScreen { it is VerificationScreen }
        val screen = SignInHost.current() as VerificationScreen
        // The verification screen receives the mobile and password entered in the form.
        assertEquals("09121110021" to "secret1", screen.phoneNumber to screen.password)
        // The code is the last one the server data recorded for the mobile; !! fails the test if
        // none was sent.
        compose.onNodeWithTag("VERIFICIATION_CODE_TEXT_FIELD").performTextInput(data.lastCode("09121110021")!!)
        compose.onNodeWithTag("VERIFICIATION_SEND_CODE_BUTTON").performClick()
        compose.waitForScreen { it is MainScreen }
        // Reaching MainScreen after the code means the password is stored under the mobile.
        assertEquals("secret1", data.accounts["09121110021"])
    }

    @Test
    fun eachFieldCheckShowsItsMessageAndNothingIsSent() {
        val viewModel = form()
        // Each case breaks one rule and keeps the others valid, so only that rule's message can
        // appear. The broken rules are an empty first name, Latin letters, a two-letter last name,
        // a prefix other than 09, a seven-digit number and a two-character password.
        val cases = listOf(
            listOf("", "رضایی", "09121110022", "secret1") to "نام را وارد کنید",
            listOf("Ali", "رضایی", "09121110022", "secret1") to "نام را فارسی وارد کنید",
            listOf("علی", "رض", "09121110022", "secret1") to "نام خانوادگی کوتاه است",
            listOf("علی", "رضایی", "08121110022", "secret1") to "شماره موبایل با ۰۹ آغاز شود",
            listOf("علی", "رضایی", "0912111", "secret1") to "شماره موبایل را صحیح وارد کنید",
            listOf("علی", "رضایی", "09121110022", "ab") to "رمز عبور کوتاه است",
        )
        for ((fields, message) in cases) {
            viewModel.submit(fields[0], fields[1], fields[2], fields[3])
            // The fields list is the failure label, so a failing assertion names its case.
            assertEquals(fields.toString(), message, viewModel.toast())
            // Clears the toast so the next wait sees the next case's message rather than this one.
            viewModel.currentState.value.clearToastMessage()
        }
        // No pending account exists for the mobile, so none of the submits reached the server.
        assertNull(data.pendingAccounts["09121110022"])
    }

    @Test
    fun aMobileAlreadyRegisteredGetsTheServersMessage() {
        // Registered beforehand, so the server refuses the second registration.
        data.register("09121110023", "secret1")
        val viewModel = form()
        viewModel.submit("علی", "رضایی", "09121110023", "secret2")
        assertEquals("این شماره موبایل قبلا ثبت شده است", viewModel.toast())
        // The first password is kept unchanged.
        assertEquals("secret1", data.accounts["09121110023"])
    }
}
