package ui.components

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Runs a call of the view model in its scope (launch), as the order list's view model names it. */
fun StateStore.execute(block: suspend CoroutineScope.() -> Unit): Job = launch(block)
