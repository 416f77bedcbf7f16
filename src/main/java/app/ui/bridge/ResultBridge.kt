/*
 * Provides a flow collector that accepts any value and keeps none.
 */
package app.ui.bridge

import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector the notifications list's read call (EventHandlerJob kind 1) is collected with: kind
 * 2 is built with no owner (null), so each result is dropped; the list's unread count changes on
 * its next load.
 */
class ResultBridge(val kind: Int, val owner: Any?, val flags: Int) : FlowCollector<Any?> {
    /**
     * Ignores every value, whatever kind, owner or flags hold.
     */
    override suspend fun emit(value: Any?) {}
}
