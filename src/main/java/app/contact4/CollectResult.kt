/*
 * Feeds a Resource flow to a loosely typed task.
 */
package app.contact4

import app.http.request.Resource
import kotlinx.coroutines.flow.Flow

/** Hands each Resource of the request to the page coroutine (a suspend lambda of one Resource). */
@Suppress("UNCHECKED_CAST")
internal suspend fun Flow<Resource>.collectResult(task: Function2<*, *, *>) {
    // Unchecked cast: a task that is not a suspend (Resource) -> Unit fails when first called, not
    // here.
    val block = task as suspend (Resource) -> Unit
    collect { block(it) }
}
