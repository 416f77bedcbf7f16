package ir.bravifen.melmevik

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [condition] holds, for at most ten seconds; [seen] says what was there instead. */
fun awaitOnMainLooper(seen: () -> String = { "timed out" }, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end, seen)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
