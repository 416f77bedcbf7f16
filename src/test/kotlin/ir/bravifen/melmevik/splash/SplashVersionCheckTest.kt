/*
 * Checks how the splash screen reacts to the release that CourierStandIn's server publishes for
 * type 6, measured against the app's version 78. SplashFrame's start and stop bracket each test,
 * and next is the screen the splash moves on to. splashWith publishes the release first and then
 * shows a splash, so that splash's check sees it. The first call builds a container activity;
 * later calls push a fresh SplashScreen onto the same stack.
 */
package ir.bravifen.melmevik.splash

import android.app.Application
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.estimate.ui.BaseScreen
import app.estimate.ui.Navigator
import app.startup.SplashScreen
import courier.server.Release
import ir.bravifen.melmevik.CourierStandIn
import ir.bravifen.melmevik.SplashFrame
import ir.bravifen.melmevik.ui.main.AppDestination
import ir.bravifen.melmevik.ui.main.ContainerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import toast.ToastMessage
import toast.ToastType
import ui.components.NavigationHost
import ir.bravifen.melmevik.waitForText
import ir.bravifen.melmevik.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SplashVersionCheckTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Read once per instance; the second test compares the top screen with it by identity.
     */
    private val next = SplashFrame.next

    @Before
    fun start() = SplashFrame.start()

    @After
    fun stop() = SplashFrame.stop()

    /**
     * Publishes [release] for the app's type (6, version 78) and shows the splash: the container's
     * first, then a fresh one on top of the stack.
     */
    private fun splashWith(release: Release): SplashScreen {
        // Publishes before showing, so the splash's version check finds this release.
        CourierStandIn.server.data.publish(6, release)
        // With no stack yet there is no container, so ContainerActivity is composed in a plain
        // ComponentActivity with SPLASH as its start destination, and the splash it created is
        // taken from the stack.
        if (NavigationHost.current.value == null) {
            Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
                ContainerActivity(navController = rememberNavController(), startDestination = AppDestination.SPLASH)
            }
            compose.waitForIdle()
            return NavigationHost.current.value!!.current as SplashScreen
        }
        val splash = SplashScreen()
        // The fresh splash is pushed onto the existing stack and returned, so the test holds the
        // very instance whose state it reads.
        Navigator.navigate(splash, isHomeScreen = true)
        return splash
    }

    /** Lets the main looper run what the version check's answer posted until [condition] holds. */
    @Test
    fun theVersionCheckShowsEachOfItsOutcomes() {
        // Version 78 is below the release's minimum 79: the forced-update dialog, and no moving on;
        // its button opens the download link.
        val forced = splashWith(Release(80, 79, null, "https://courier.example/app.apk"))
        // Once the dialog text shows, assertSame proves that the forced splash is still on top, so
        // it did not move on.
        compose.waitForText("برای استفاده از نیلاپست نیاز است که نرم افزار خود را بروز رسانی کنید")
        assertSame(forced, NavigationHost.current.value!!.current)
        // The title and the button both read so; the button comes second.
        compose.onAllNodes(hasText("بروز رسانی"))[1].performClick()
        // nextStartedActivity takes the intent that the click started from the application's
        // shadow, and its data must be the release's download link.
        val opened = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(Uri.parse("https://courier.example/app.apk"), opened.data)

        // A newer release 80 that 78 may skip: the new-version dialog.
        splashWith(Release(80, 70, "https://courier.example/app-80.apk", null))
        compose.waitForText("آخرین نسخه نیلاپست اکنون منتشر شده است")
        // The dialog is dismissed before the next splash is pushed.
        compose.onNodeWithText("انصراف").performClick()

        // Release 78 is this version: the up-to-date toast.
        val upToDate = splashWith(Release(78, 0, null, null))
        // The toast is read from the view model's state, not from the tree: waitFor polls until
        // toastMessage is set, and then both the text and the SUCCESS type are checked.
        compose.waitFor { upToDate.viewModel.currentState.value.toastMessage != null }
        assertEquals(ToastMessage("نرم افزار شما بروز است", ToastType.SUCCESS), upToDate.viewModel.currentState.value.toastMessage)
    }

    @Test
    fun theSplashMovesOnUnlessAnUpdateIsForced() {
        // Release 78 equals the app's version, so nothing is forced and the splash navigates on.
        splashWith(Release(78, 0, null, null))
        // The === compares identity with SplashFrame.next.
        compose.waitFor { NavigationHost.current.value!!.current === next }
        // The splash left the stack: the next screen is its root.
        assertEquals(listOf<BaseScreen>(next), NavigationHost.current.value!!.screens.toList())
    }
}
