/*
 * Kind 2 clears MainCallbacks.keepSplash when run; any other kind does nothing.
 */
package tasks

import callbacks.MainCallbacks

/**
 * Runnables posted with a delay, picked by [kind]; kind 2 ends the splash screen's wait.
 */
class DelayedTask(
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            2 -> MainCallbacks.keepSplash = false
        }
    }
}
