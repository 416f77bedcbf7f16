package ir.bravifen.melmevik.profile

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.checkout.AddressScreen
import app.parcel.ProfileInfoResult
import app.pipeline.VideoUploadRequest
import app.pipeline.getProfileUserInfo
import app.session.SessionHolder
import ir.bravifen.melmevik.home.openAccountPage
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.sheet.SuggestDialogState
import ir.bravifen.melmevik.CourierStandIn
import ir.bravifen.melmevik.signin.SignInHost
import ir.bravifen.melmevik.signin.SignInHost.waitForScreen
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import toast.ToastMessage
import ui.profile.SaveProfile
import ir.bravifen.melmevik.waitFor

/** The profile on MainActivity's stack: the user's information (AddressScreen flow type 9) filled from the session's profile and saved to the stand-in; opened from the account page's menu. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, instrumentedPackages = ["ir.bravifen.melmevik.sandbox.profileedit"])
class ProfileEditTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val data = CourierStandIn.server.data

    @After
    fun stop() {
        SuggestDialogState.current.value = null
        stopKoin()
    }

    /** Signs [mobile] in and opens the edit from the account page's menu (the home has loaded the profile). */
    private fun openEdit(mobile: String): ui.profile.ProfileViewModel {
        compose.openAccountPage(mobile)
        compose.onNodeWithText("اطلاعات کاربری").performClick()
        compose.waitForScreen { it is AddressScreen }
        return (SignInHost.current() as AddressScreen).getCatalogModel()
    }

    @Test
    fun anEditedNameIsSavedAndComesBackWithTheProfile() {
        data.register("09120000031", "secret")
        data.profile.profiles["09120000031"] = courier.server.AccountProfile("09120000031", name = "سارا", lastName = "احمدی", email = "s@example.com")
        val edit = openEdit("09120000031")
        assertEquals(listOf("سارا", "احمدی", "09120000031"), listOf(edit.state.value.name.value, edit.state.value.lastName.value, edit.state.value.cellNumber.value))

        edit.state.value.name.value = "مریم"
        edit.sendEvent(SaveProfile)
        compose.waitFor { SuggestDialogState.current.value != null }
        assertEquals("حساب کاربری شما با موفقیت ویرایش شد", SuggestDialogState.current.value!!.message)
        val reloaded = runBlocking { GlobalContext.get().get<VideoUploadRequest>().getProfileUserInfo() } as ProfileInfoResult
        assertEquals(listOf("مریم", "احمدی", "s@example.com"), listOf(reloaded.name, reloaded.lastName, reloaded.email))
    }

    @Test
    fun aSaveTheServerRefusesShowsItsMessageAsAToast() {
        data.register("09120000032", "secret")
        val edit = openEdit("09120000032")
        SessionHolder.accessToken = "expired"
        edit.sendEvent(SaveProfile)
        compose.waitFor { (edit.currentState.value as ui.profile.State).toastMessage != null }
        assertEquals("لطفا دوباره وارد شوید", ((edit.currentState.value as ui.profile.State).toastMessage as ToastMessage).message)
    }
}
