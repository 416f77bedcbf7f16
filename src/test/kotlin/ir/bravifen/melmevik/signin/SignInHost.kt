/*
 * Builds the running app for the sign-in tests in a fixed order. start replaces any Koin context,
 * creates MainActivity, waits out its splash and opens the preferences. show then waits for the
 * screen stack before navigating, and current and waitForScreen read and poll the top of that
 * stack. Work posted to the main looper runs only when the test idles it, so every wait here idles
 * it.
 */
package ir.bravifen.melmevik.signin

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.ComposeTestRule
import app.config.AppPrefs
import app.estimate.ui.BaseScreen
import app.estimate.ui.Navigator
import app.network.ApiConfig
import di.appModule
import declarations.ModuleDeclarations
import ir.bravifen.melmevik.CourierStandIn
import ir.bravifen.melmevik.ui.main.MainActivity
import org.jetbrains.compose.resources.AndroidContextProvider
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import startup.StartupTasks
import ui.components.NavigationHost
import kotlinx.coroutines.runBlocking

/**
 * The program's parts as the app joins them: the Koin modules AppDelegate starts (with the client
 * pointed at the stand-in), MainActivity (the program's screens reach it through AppDelegate), the
 * app's preferences as StartupTasks opens them, and the container showing the given screen's stack.
 */
object SignInHost {
    fun start(): ComponentActivity {
        // Stopping first lets start be called twice in one test, because startKoin fails on a
        // context that is already started.
        stopKoin()
        startKoin {
            modules(appModule)
            modules(module(moduleDeclaration = ModuleDeclarations(0)))
            // Points the app's HTTP client at CourierStandIn's server.
            modules(module { single<ApiConfig> { CourierStandIn.appConfig() } })
        }
        // Compose resources need this provider for their context, and Robolectric starts none from
        // the manifest.
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // MainActivity keeps the splash screen (and so the drawing) for its first two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(2, java.util.concurrent.TimeUnit.SECONDS)
        // Runs after the activity exists, because StartupTasks.run takes it; the result becomes
        // the shared settings that the login screens read and write.
        AppPrefs.settings = runBlocking { StartupTasks.run(activity) }
        return activity
    }

    /** Opens [screen] on the screen stack that MainActivity's container shows. */
    fun show(activity: ComponentActivity, screen: BaseScreen) {
        // Polls until NavigationHost has a stack and fails with the message naming the activity
        // otherwise, since navigating earlier would find no stack to push onto.
        ir.bravifen.melmevik.awaitOnMainLooper({ "no screen stack in $activity" }) { NavigationHost.current.value != null }
        Navigator.navigate(screen)
    }

    /**
     * Throws while no stack exists yet.
     */
    fun current(): BaseScreen = NavigationHost.current.value!!.current

    /** Runs the main thread's work (where the view models' coroutines resume) until the screen shows. */
    fun ComposeTestRule.waitForScreen(predicate: (BaseScreen) -> Boolean) =
        waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); predicate(current()) }
}
