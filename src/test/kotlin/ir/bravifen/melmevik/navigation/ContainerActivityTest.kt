/*
 * Renders ContainerActivity in a plain ComponentActivity under Robolectric and inspects it through
 * NavigationHost.current, where the container's navigator appears. The Before step empties the
 * releases and starts Koin with appModule plus CourierStandIn.appConfig, so the splash's view
 * model resolves. The After step stops Koin again. Both tests register AndroidContextProvider
 * before setContent.
 */
package ir.bravifen.melmevik.navigation

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.navigation.compose.rememberNavController
import app.estimate.ui.Navigator
import di.appModule
import ir.bravifen.melmevik.CourierStandIn
import org.junit.After
import org.junit.Before
import org.koin.dsl.module
import app.startup.SplashScreen
import ir.bravifen.melmevik.ui.main.AppDestination
import ir.bravifen.melmevik.ui.main.ContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.components.NavigationHost

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContainerActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    // The splash's view model comes from Koin; with no release published, its version check only
    // ends in an error toast.
    @Before
    fun startKoin() {
        // Releases are cleared before Koin starts, so the splash's version check finds none.
        CourierStandIn.server.data.releases.clear()
        // The extra module supplies CourierStandIn.appConfig() as a single, which points the app's
        // clients at CourierStandIn.server. Koin refuses a second start while a context is
        // running, which is why stopKoin runs after each test.
        org.koin.core.context.startKoin { modules(appModule, module { single { CourierStandIn.appConfig() } }) }
    }

    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun showsTheSplashFirst() {
        // Android starts this provider from the library's manifest entry; Robolectric does not.
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            ContainerActivity(navController = rememberNavController(), startDestination = AppDestination.SPLASH)
        }
        compose.onNodeWithTag("SPLASH_TEXT_LOGO").assertExists()
        // Right after the first composition, the top screen of the navigator on NavigationHost
        // must be a SplashScreen.
        assertTrue(NavigationHost.current.value!!.current is SplashScreen)
    }

    @Test
    fun systemBackPopsTheContainersStack() {
        // Each test registers the provider itself, before setContent.
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            ContainerActivity(navController = rememberNavController(), startDestination = AppDestination.SPLASH)
        }
        // waitForIdle lets the container compose and publish its navigator before
        // NavigationHost.current is read.
        compose.waitForIdle()
        val shown = NavigationHost.current.value!!
        val next = SplashScreen()
        // Pushes a second screen, so the stack holds two before the back press.
        Navigator.navigate(next)
        compose.waitForIdle()
        activity.onBackPressedDispatcher.onBackPressed()
        // After one back press the stack is down to one screen and the activity is not finishing.
        // This shows that the container's stack took the press instead of the activity closing.
        assertEquals(1, shown.screens.size)
        assertFalse(activity.isFinishing)
    }
}
