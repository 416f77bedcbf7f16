/*
 * Builds a Navigator rooted at a SplashScreen and installs it as NavigationHost.current while the
 * test object is constructed, so the static calls on BaseScreen and Navigator act on it. JUnit
 * creates a new instance per test, so each test starts with only the root. The checks read
 * navigator.screens after a push, a replace-all and a pop at the root.
 */
package ir.bravifen.melmevik.navigation

import app.estimate.ui.BaseScreen
import app.estimate.ui.Navigator
import app.startup.SplashScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.components.NavigationHost

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ScreenStackTest {
    private val root = SplashScreen()
    /**
     * also installs the navigator during field initialisation, before any test method runs.
     */
    private val navigator = Navigator(root).also { NavigationHost.current.value = it }

    @Test
    fun navigatePutsTheScreenOnTop() {
        val next = SplashScreen()
        // With false as the second argument, the screen goes on top of the root rather than
        // replacing it.
        BaseScreen.navigate(next, false, 3)
        assertEquals(listOf(root, next), navigator.screens.toList())
        NavigationHost.back()
        assertSame(root, Navigator.currentScreen())
    }

    @Test
    fun navigateToAHomeScreenLeavesOnlyIt() {
        BaseScreen.navigate(SplashScreen(), false, 3)
        val next = SplashScreen()
        // With true, the stack is cleared first: [root, splash] becomes [next].
        Navigator.navigate(next, true, 2)
        assertEquals(listOf(next), navigator.screens.toList())
    }

    @Test
    fun popBackAtTheRootPopsNothing() {
        // At the root, popBack returns false and keeps the only screen.
        assertFalse(Navigator.popBack(3, null, navigator))
        assertEquals(listOf(root), navigator.screens.toList())
    }
}
