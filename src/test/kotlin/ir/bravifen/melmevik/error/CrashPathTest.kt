/*
 * Exercises the crash handling end to end by calling the installed default handler directly
 * instead of throwing. This keeps the test thread alive to inspect the result.
 */
package ir.bravifen.melmevik.error

import android.content.Intent
import ir.bravifen.melmevik.ui.error.ShowErrorActivity
import ir.bravifen.melmevik.ui.main.MainActivity
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The crash path: the handler AppDelegate installs opens the error screen and closes MainActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ir.bravifen.melmevik.sandbox.crash"])
class CrashPathTest {
    @Test
    fun anUncaughtExceptionOpensTheErrorScreen() {
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
            // !! fails the test at once if launching MainActivity left no default handler in
            // place.
            Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
            // nextStartedActivity takes the intent the handler started, and its class name must be
            // ShowErrorActivity's.
            assertEquals(ShowErrorActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            assertTrue(activity.isFinishing)
        } finally {
            // Runs even when an assertion fails, so no Koin context outlives the test.
            stopKoin()
        }
    }
}
