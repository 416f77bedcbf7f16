/*
 * Pairs an atomic record of the running mutation with a Mutex, so mutations of one controller run
 * strictly one after another.
 */
package app.ui.map

import androidx.compose.foundation.MutatePriority
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Runs one mutation of a MapController at a time: a new one cancels the running one unless that
 * has a higher priority, in which case the new one is cancelled. Code that cannot suspend (layout)
 * takes the lock with tryLock.
 */
class MutexHolder {
    private class Mutator(val priority: MutatePriority, val job: Job) {
        /**
         * Equal priority may interrupt, so a new mutation replaces a running one of the same
         * priority.
         */
        fun canInterrupt(other: Mutator) = priority >= other.priority
        fun cancel() = job.cancel(CancellationException("Mutation interrupted"))
    }

    private val currentMutator = AtomicReference<Mutator?>(null)
    val lock = Mutex()

    private fun tryMutateOrCancel(mutator: Mutator) {
        // The loop retries when another caller swapped the record first, so only the caller that
        // actually replaced the old mutator cancels it.
        while (true) {
            val oldMutator = currentMutator.get()
            if (oldMutator == null || mutator.canInterrupt(oldMutator)) {
                if (currentMutator.compareAndSet(oldMutator, mutator)) {
                    oldMutator?.cancel()
                    break
                }
            } else throw CancellationException("Current mutation had a higher priority")
        }
    }

    suspend fun <R> mutate(priority: MutatePriority = MutatePriority.Default, block: suspend () -> R): R =
        coroutineScope {
            val mutator = Mutator(priority, coroutineContext[Job]!!)
            tryMutateOrCancel(mutator)
            // The mutator is registered before waiting for the lock, so the previous holder is
            // cancelled and releases it. finally clears the record only if it still names this
            // mutator, leaving a newer one in place.
            lock.withLock {
                try {
                    block()
                } finally {
                    currentMutator.compareAndSet(mutator, null)
                }
            }
        }
}
