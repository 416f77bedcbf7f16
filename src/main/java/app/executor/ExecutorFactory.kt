/*
 * Builds an ExecutorDispatcher around an Executor taken from a ComponentContainer. kind chooses
 * the qualifier used for the lookup, and the four companion instances cover kinds 0 to 3.
 */
package app.executor

import coroutine.context.ExecutorDispatcher
import qualifiers.Background
import qualifiers.Blocking
import qualifiers.Lightweight
import qualifiers.UiQualifier
import components.ComponentContainer
import components.ComponentFactory
import components.Qualified
import java.util.concurrent.Executor

class ExecutorFactory(private val kind: Int) : ComponentFactory {
    companion object {
        @JvmField
        val BLOCKING_INSTANCE: ExecutorFactory = ExecutorFactory(0)
        @JvmField
        val LIGHTWEIGHT_INSTANCE: ExecutorFactory = ExecutorFactory(1)
        @JvmField
        val BACKGROUND_INSTANCE: ExecutorFactory = ExecutorFactory(2)
        @JvmField
        val UI_INSTANCE: ExecutorFactory = ExecutorFactory(3)
    }

    override fun create(container: ComponentContainer): Any {
        // Any kind other than 0, 1 or 2 falls to the UiQualifier lookup. A missing or non-Executor
        // entry fails at the cast.
        val typeId = when (kind) {
            0 -> container.get(Qualified(Blocking::class.java, Executor::class.java)) as Executor
            1 -> container.get(Qualified(Lightweight::class.java, Executor::class.java)) as Executor
            2 -> container.get(Qualified(Background::class.java, Executor::class.java)) as Executor
            else -> container.get(Qualified(UiQualifier::class.java, Executor::class.java)) as Executor
        }
        // Each create call wraps the looked-up executor in a new dispatcher.
        return ExecutorDispatcher(typeId)
    }
}
