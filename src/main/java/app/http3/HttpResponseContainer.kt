/*
 * Pairs a response value with the TypeInfo it is expected to have.
 */
package app.http3

import app.typeinfo.TypeInfo

data class HttpResponseContainer (
    val expectedType: TypeInfo,
    val response: Any
) {
    override fun toString(): String = "HttpResponseContainer(expectedType=$expectedType, response=$response)"
}
