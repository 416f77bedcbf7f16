/*
 * Resolves one of four qualified Executor instances from a Firebase ComponentContainer and returns
 * it wrapped in b0_2. The variant fixed at construction picks the qualifier inside create, and the
 * four shared companion instances cover variants 0 to 3, so registrations can reuse them instead
 * of building new factories.
 */
package app.executor2

import Bb.b0_2
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import java.util.concurrent.Executor

/** Wraps the executor registered under one of four qualifier annotations, picked by [variant]. */
class ExecutorComponentFactory(@JvmField val variant: Int) : ComponentFactory<Any> {

    /**
     * Maps 0 to i4.a_2, 1 to i4.c_2 and 2 to i4.b_2; every other value, including negatives, falls
     * through to i4.d.
     */
    override fun create(c: ComponentContainer): Any {
        val i = variant
        if (i == 0) {
            val executor: Executor = c.get(Qualified.qualified(i4.a_2::class.java, Executor::class.java))
            return b0_2(executor)
        }
        if (i == 1) {
            val executor: Executor = c.get(Qualified.qualified(i4.c_2::class.java, Executor::class.java))
            return b0_2(executor)
        }
        if (i != 2) {
            val executor: Executor = c.get(Qualified.qualified(i4.d::class.java, Executor::class.java))
            return b0_2(executor)
        }
        val executor: Executor = c.get(Qualified.qualified(i4.b_2::class.java, Executor::class.java))
        return b0_2(executor)
    }

    companion object {
        @JvmField
        val DEFAULT = ExecutorComponentFactory(0)

        @JvmField
        val ANNOTATED = ExecutorComponentFactory(1)

        @JvmField
        val LITE = ExecutorComponentFactory(2)

        @JvmField
        val BACKGROUND = ExecutorComponentFactory(3)
    }
}
