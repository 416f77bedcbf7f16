package app.http.request

/** The state of one server call: Loading, then Success with its data or CallError. */
sealed class Resource
