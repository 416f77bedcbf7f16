package app.result

import app.http.request.Resource
import app.http.request.Success
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The request's Resources with a success's HTTP response read as its response class [T]. */
inline fun <reified T> Flow<Resource>.bodyAs(): Flow<Resource> =
    map { if (it is Success) Success((it.data as HttpResponse).body<T>()) else it }
