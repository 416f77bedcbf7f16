/*
 * A doubly linked node whose next and prev links sit in volatile fields and change through atomic
 * field updaters, so threads can unlink nodes without locks. remove walks back past removed
 * predecessors and forward past removed successors. It then CASes the successor's prev to that
 * predecessor and points the predecessor's next at the successor. It retries from scratch if
 * either end turns out to be removed afterwards.
 */
package lockfree

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

abstract class LockFreeNode(prev: Segment?) {

    companion object {
        /**
         * The updaters find the fields by their JVM names, so renaming a backing field makes
         * newUpdater fail when the class loads.
         */
        @JvmField
        val nextUpdater = AtomicReferenceFieldUpdater.newUpdater(
            LockFreeNode::class.java,
            Any::class.java,
            "_next\$volatile"
        )

        @JvmField
        val prevUpdater = AtomicReferenceFieldUpdater.newUpdater(
            LockFreeNode::class.java,
            Any::class.java,
            "_prev\$volatile"
        )
    }

    @Volatile
    private var `_next$volatile`: Any? = null

    @Volatile
    private var `_prev$volatile`: Any? = prev

    fun clearPrev() {
        prevUpdater.set(this, null)
    }

    fun getNext(): LockFreeNode? {
        val next = nextUpdater.get(this)
        // A closed link reads as no successor
        if (next === CLOSED) return null
        return next as LockFreeNode?
    }

    abstract fun isRemoved() : Boolean

    fun remove() {
        // A node without a successor is not unlinked
        if (getNext() == null) return


        outer@while (true) {
            val p = prevUpdater.get(this) as LockFreeNode?
            var predecessor: LockFreeNode? = p
            while (true) {
                predecessor ?: break
                if (!predecessor.isRemoved()) break
                predecessor = prevUpdater.get(predecessor) as LockFreeNode?
            }

            var successor: LockFreeNode = getNext()!!

            while (successor.isRemoved()) {
                successor = successor.getNext() ?: break
            }

            while (true) {
                val old = prevUpdater.get(successor)

                // A successor whose prev is already null keeps null, so a cleared back link is
                // never restored.
                val newPrev = if (old == null) null else predecessor

                do {
                    if (prevUpdater.compareAndSet(successor, old, newPrev)) {
                        predecessor?.let {
                            nextUpdater.set(it, successor)
                        }
                        // If either end was removed while the links were being set, both ends are
                        // searched for again.
                        if ((successor.isRemoved() && successor.getNext() != null)
                            || (predecessor != null && predecessor.isRemoved())
                        ) {
                            continue@outer
                        }
                        return
                    }
                } while (prevUpdater.get(successor) === old)
            }
        }
    }
}
