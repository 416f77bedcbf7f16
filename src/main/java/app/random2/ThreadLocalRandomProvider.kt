/*
 * Supplies random values from the calling thread's own ThreadLocalRandom instance.
 */
package app.random2

import app.random.PlatformRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider : PlatformRandom() {
    override fun delegate(): Random {
        return ThreadLocalRandom.current()
    }

    override fun nextInt(): Int {
        // The upper bound is exclusive, so results range from 4 to 23.
        return ThreadLocalRandom.current().nextInt(4,24)
    }
}
