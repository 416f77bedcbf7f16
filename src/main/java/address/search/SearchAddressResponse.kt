/*
 * Serializable search-address response carrying result items, two message strings and the
 * inherited status code.
 */
package address.search

import apimodel.BaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class SearchAddressResponse(
    val result: List<SearchAddressResponseItem>,
    val message: String,
    val persianMessage: String,
    override val status: Int
) : BaseResponse() {

}
