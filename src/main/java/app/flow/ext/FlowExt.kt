package app.flow.ext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Hands each value of the flow to [collector]. */
suspend fun <T> Flow<T>.collectEach(collector: FlowCollector<T>) = collect(collector)
