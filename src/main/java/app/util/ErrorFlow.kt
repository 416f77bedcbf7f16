package app.util

import app.errors.CallErrors
import app.http.request.CallError
import app.http.request.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** A call's result that failed before it was sent: one CallError with message. */
fun errorFlow(message: String): Flow<Resource> = flowOf(CallError(CallErrors(message)))
