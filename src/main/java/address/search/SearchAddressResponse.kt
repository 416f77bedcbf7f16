package address.search

import apimodel.BaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class SearchAddressResponse(
    val result: List<SearchAddressResponseItem>,
    val message: String,
    val persianMessage: String,
    private val status: Int
) : BaseResponse() {
    /**
     * The status field is private, so callers read it only through this override of the base
     * response.
     */
    override fun getStatus(): Int {
        return status
    }

}
