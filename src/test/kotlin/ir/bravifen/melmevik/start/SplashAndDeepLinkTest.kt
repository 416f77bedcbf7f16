/*
 * Checks that the splash hold condition clears once DelayedTask runs, and that sanitize strips a
 * string down to letters, digits and "-_.~", the unreserved characters of RFC 3986.
 */
package ir.bravifen.melmevik.start

import callbacks.MainCallbacks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import tasks.DelayedTask
import text.sanitize

class SplashAndDeepLinkTest {
    @Test
    fun theSplashStaysUntilTheDelayedTaskRuns() {
        // The flag is static and shared, so it is set first to give the hold a known starting
        // state.
        MainCallbacks.keepSplash = true
        val condition = MainCallbacks(20)
        assertTrue(condition.shouldKeepOnScreen())
        DelayedTask(2).run()
        assertFalse(condition.shouldKeepOnScreen())
    }

    @Test
    fun sanitizeKeepsOnlyUnreservedCharacters() {
        assertEquals("success", "success".sanitize())
        assertEquals("1", " 1\n".sanitize())
        assertEquals("AB-12_3.4~", "AB-12_3.4~".sanitize())
        assertEquals("scriptx", "<script>'x'".sanitize())
    }
}
