/*
 * Lets Robolectric tests wait by driving the main looper in a loop until a condition holds or a
 * wall-clock deadline passes. For Compose rules the loop also drives the Compose clock. The loops
 * fail through check with an IllegalStateException.
 */
package ir.bravifen.melmevik

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [condition] holds, for at most ten seconds; [seen] says what was there instead. */
fun awaitOnMainLooper(seen: () -> String = { "timed out" }, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    // The condition is tried first, so one that already holds returns without any idling.
    while (!condition()) {
        check(System.currentTimeMillis() < end, seen)
        // idle runs only the tasks due now; delayed tasks wait for a later step.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** The screen on top of the stack that MainActivity's container shows, if it made one yet. */
fun topScreen() = ui.components.NavigationHost.current.value?.current

/**
 * Lets the main looper and the Compose clock run, 100 ms a step in real time (so the stand-in's
 * answers arrive), until [condition] holds, for at most fifteen seconds.
 */
fun androidx.compose.ui.test.junit4.ComposeTestRule.awaitOnMainActivity(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "no $what; on ${topScreen()}" }
        // Advances the looper clock by 100 ms and runs the delayed tasks that fall due in that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        // Keeps Compose frames and animations moving at the same pace as the looper.
        mainClock.advanceTimeBy(100)
        Thread.sleep(20)
    }
}

/** Runs the main looper and Compose until [condition] holds, for at most ten seconds. */
fun androidx.compose.ui.test.junit4.ComposeTestRule.waitFor(condition: () -> Boolean) =
    waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

/** Runs the main looper and Compose until a node with [text] shows, for at most ten seconds. */
fun androidx.compose.ui.test.junit4.ComposeTestRule.waitForText(text: String) =
    waitFor { onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().isNotEmpty() }
