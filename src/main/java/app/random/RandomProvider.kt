/*
 * Supplies PlatformRandom with the Random held by a keyed thread-local, cast on each delegate
 * call.
 */
package app.random

import app.ui.bridge.KeyedThreadLocal
import java.util.Random

class RandomProvider : PlatformRandom() {
    // One Random instance per thread
    private val pool = KeyedThreadLocal(3)
    override fun delegate(): Random {
        return pool.get() as Random
    }
}
