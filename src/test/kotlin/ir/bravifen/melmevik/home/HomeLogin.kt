/*
 * Shared sign-in steps for the home tests. Each helper registers the account on
 * CourierStandIn.server, drives the login screen by its test tags, and blocks in waitForScreen
 * until the expected screen and state appear. openAccountPage and spinWheel both start with
 * logInToHome, so a change to the login steps reaches every home test. Each helper returns what it
 * waited for, read from SignInHost.current() or the view model after the wait.
 */
package ir.bravifen.melmevik.home

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import android.os.Looper
import app.flow.HomeScreenState
import app.flow.MainScreen
import androidx.compose.ui.test.onNodeWithText
import app.complaint.SupportScreen
import app.login2.LoginViewModel
import ir.bravifen.melmevik.CourierStandIn
import ir.bravifen.melmevik.signin.SignInHost
import ir.bravifen.melmevik.signin.SignInHost.waitForScreen
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf

/** Logs [mobile] in on MainActivity's login screen (against the stand-in) and waits for the home until [loaded] holds. */
fun ComposeTestRule.logInToHome(mobile: String, activity: ComponentActivity = SignInHost.start(), loaded: (HomeScreenState) -> Boolean): MainScreen {
    // The account is registered before the screen is shown, so the login request meets an existing
    // account. The password typed below must match this one.
    CourierStandIn.server.data.register(mobile, "secret")
    SignInHost.show(activity, LoginViewModel())
    onNodeWithTag("LOGIN_MOBILE_TEXTFIELD").performTextInput(mobile)
    onNodeWithTag("LOGIN_PASSWORD_TEXTFIELD").performTextInput("secret")
    onNodeWithTag("LOGIN_BUTTON").performClick()
    // The caller's loaded predicate receives the home's HomeScreenState, so a test can hold until,
    // for example, the wheels or the ongoing orders have arrived. Passing { true } returns as soon
    // as MainScreen is on top.
    waitForScreen { it is MainScreen && loaded(it.viewModel().currentState.value as HomeScreenState) }
    return SignInHost.current() as MainScreen
}

/** Logs [mobile] in, then opens the account page from the home's bar and waits for its profile. */
fun ComposeTestRule.openAccountPage(mobile: String, activity: ComponentActivity = SignInHost.start()): SupportScreen {
    logInToHome(mobile, activity) { true }
    onNodeWithText("حساب کاربری").performClick()
    // With as?, a state of another type counts as not ready instead of throwing while the page
    // loads.
    waitForScreen { it is SupportScreen && (it.viewModel.currentState.value as? app.profile.State)?.responseProfileInfo != null }
    return SignInHost.current() as SupportScreen
}

/**
 * Makes only the stand-in wheel's items titled [drawn] drawable, logs [mobile] in and taps the
 * wheel, then waits for the [outcome] and checks the item the stand-in recorded.
 */
fun ComposeTestRule.spinWheel(mobile: String, drawn: String, outcome: (HomeScreenState) -> Boolean): HomeScreenState {
    val home = CourierStandIn.server.data.home
    // Items titled drawn get chance 1 and every other item gets 0, so the draw is fixed. For
    // example, with items A and B and drawn = B, only B can come up. This runs before logging in,
    // so the wheels the home receives already carry these chances.
    home.wheels[0] = home.wheels[0].let { w -> w.copy(items = w.items.map { it.copy(chance = if (it.title == drawn) 1 else 0) }) }
    // Waits for a non-empty wheel list so that the wheel's card tapped next is already there.
    val screen = logInToHome(mobile) { it.getWheelsResult?.wheels?.isNotEmpty() == true }
    // The wheel's card opens the wheel's dialog; the wheel spins, then submits the wheel.
    onNodeWithContentDescription("گردونه شانس").performClick()
    onNodeWithContentDescription("چرخاندن گردونه").performClick()
    // A lambda rather than a value, so every poll rereads currentState instead of checking one
    // stale snapshot.
    val state = { screen.viewModel().currentState.value as HomeScreenState }
    // Each poll idles the main Looper so that work posted to the main thread runs. The wait allows
    // up to 30 seconds.
    waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); outcome(state()) }
    // single fails if the server recorded no use for this account or more than one, so one tap
    // must submit exactly once.
    assertEquals(drawn, home.wheelUses.single { it.account == mobile }.item.title)
    return state()
}
