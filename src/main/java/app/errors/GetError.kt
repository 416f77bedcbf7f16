package app.errors

import app.http.request.CallError
import app.result.ResultHandle

/** A result that fails at once with message, sending no request (an input the code rejects). */
fun getError(message: String): ResultHandle = ResultHandle { emit(CallError(CallErrors(message))) }
