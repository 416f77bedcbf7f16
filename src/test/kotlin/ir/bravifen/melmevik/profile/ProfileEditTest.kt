/*
 * Exercises editing the user's profile on an AddressScreen. openEdit signs in through
 * openAccountPage, taps the menu row and returns the screen's ProfileViewModel, so a test can read
 * its state directly. Fields are filled through type, which finds the one text field carrying a
 * given label, and save taps the submit row. The stored AccountProfile in the server data is then
 * compared with what was entered. One test swaps the token so the server's refusal reaches the
 * view model's toast.
 */
package ir.bravifen.melmevik.profile

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.checkout.AddressScreen
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import app.session.SessionHolder
import ir.bravifen.melmevik.home.openAccountPage
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.sheet.SuggestDialogState
import ir.bravifen.melmevik.CourierStandIn
import ir.bravifen.melmevik.signin.SignInHost
import ir.bravifen.melmevik.signin.SignInHost.waitForScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import toast.ToastMessage
import ir.bravifen.melmevik.waitFor
import ir.bravifen.melmevik.waitForText

/** The profile on MainActivity's stack: the user's information (AddressScreen flow type 9) filled from the session's profile and saved to the stand-in; opened from the account page's menu. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, instrumentedPackages = ["ir.bravifen.melmevik.sandbox.profileedit"])
class ProfileEditTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val data = CourierStandIn.server.data

    @After
    fun stop() {
        // Resets the shared dialog holder before Koin stops, so no dialog state is carried into
        // the next test in this process.
        SuggestDialogState.current.value = null
        stopKoin()
    }

    /** Signs [mobile] in and opens the edit from the account page's menu (the home has loaded the profile). */
    private fun openEdit(mobile: String, activity: ComponentActivity = SignInHost.start()): ui.profile.ProfileViewModel {
        compose.openAccountPage(mobile, activity)
        compose.onNodeWithText("اطلاعات کاربری").performClick()
        compose.waitForScreen { it is AddressScreen }
        // Reads the view model from the top screen, which the wait above ensures is the
        // AddressScreen.
        return (SignInHost.current() as AddressScreen).getCatalogModel()
    }

    /**
     * Combines the set-text action with the label to select the field. The replacement overwrites
     * whatever the profile filled in.
     */
    private fun type(label: String, text: String) = compose.onNode(hasSetTextAction() and hasText(label)).performTextReplacement(text)

    private fun save() = compose.onNodeWithText("ثبت تغییرات").performClick()

    /** The fields on screen, filled from the profile, are edited and saved; back on the account page the new name shows, and the form opened again holds it. */
    @Test
    fun anEditedProfileIsSavedAndShowsOnTheAccountPage() {
        data.register("09120000031", "secret")
        // Seeded before openEdit, so the profile loaded at sign-in already holds these values.
        data.profile.profiles["09120000031"] = courier.server.AccountProfile("09120000031", name = "سارا", lastName = "احمدی", email = "s@example.com")
        val activity = SignInHost.start()
        openEdit("09120000031", activity)
        // Both conditions hold on one node, meaning the name field came prefilled with the seeded
        // value.
        compose.onNode(hasSetTextAction() and hasText("نام") and hasText("سارا")).assertExists()
        type("نام", "مریم")
        type("شغل", "معلم")
        // The picker may lie below the visible area, so it is scrolled into view before the tap.
        compose.onNodeWithText("جنسیت را انتخاب کنید").performScrollTo().performClick()
        compose.onNodeWithText("زن").performClick()
        save()
        compose.waitForText("حساب کاربری شما با موفقیت ویرایش شد")
        compose.onNodeWithText("متوجه شدم").performClick()
        val saved = data.profile.profiles.getValue("09120000031")
        // Untouched fields keep their seeded values. The chosen option is stored as F, and the
        // default account type is stored as 1.
        assertEquals(listOf("مریم", "احمدی", "s@example.com", "معلم", "F", "1"), listOf(saved.name, saved.lastName, saved.email, saved.job, saved.sex, saved.isReal))
        // Pressing back through the activity's dispatcher returns to the account page, which shows
        // the first and last name joined.
        activity.onBackPressedDispatcher.onBackPressed()
        compose.waitForText("مریم احمدی")
        // Opened again, the form holds the saved values.
        compose.onNodeWithText("اطلاعات کاربری").performClick()
        compose.onNode(hasSetTextAction() and hasText("نام") and hasText("مریم")).assertExists()
    }

    /** The legal tab shows the company's fields; they are saved with the account type "0". */
    @Test
    fun aLegalAccountSavesItsCompanysFields() {
        data.register("09120000033", "secret")
        openEdit("09120000033")
        // Switches to the legal tab, which brings up the company name and national id fields typed
        // next.
        compose.onNodeWithText("حقوقی").performClick()
        type("نام شرکت", "پیک نوین")
        type("شناسه ملی", "10101234567")
        save()
        compose.waitForText("حساب کاربری شما با موفقیت ویرایش شد")
        val saved = data.profile.profiles.getValue("09120000033")
        assertEquals(listOf("0", "پیک نوین", "10101234567"), listOf(saved.isReal, saved.orgName, saved.nationalId))
    }

    @Test
    fun aSaveTheServerRefusesShowsItsMessageAsAToast() {
        data.register("09120000032", "secret")
        val edit = openEdit("09120000032")
        // Replaced after the form has opened, so loading succeeded and only the save is refused.
        SessionHolder.accessToken = "expired"
        save()
        // The toast is read from the view model's state, so the test polls that state instead of
        // the tree.
        compose.waitFor { (edit.currentState.value as ui.profile.State).toastMessage != null }
        assertEquals("لطفا دوباره وارد شوید", ((edit.currentState.value as ui.profile.State).toastMessage as ToastMessage).message)
    }
}
