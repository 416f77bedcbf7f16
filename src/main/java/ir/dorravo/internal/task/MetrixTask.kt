/*
 * Builds task data by putting each key-value pair into a builder, in order.
 */
package ir.dorravo.internal.task

import databuilder.TaskDataBuilder
import taskdata.TaskData

fun taskDataOf(vararg pairs: Pair<String, Any?>): TaskData = TaskDataBuilder(28).apply {
    pairs.forEach {
        put(it.first, it.second)
    }
}.build()
