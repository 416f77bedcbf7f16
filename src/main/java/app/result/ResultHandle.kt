package app.result

import app.http.request.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/** The cold flow of one request's Resources, emitted by the given block when collected. */
class ResultHandle(block: suspend FlowCollector<Resource>.() -> Unit) : Flow<Resource> by flow(block)
