/*
 * Combines a FilterListParcelModel with the paging values pl and pn and a token, and is encoded by
 * GetListParcelModelSerializer.
 */
package order.request2

import kotlinx.serialization.Serializable

@Serializable(with = GetListParcelModelSerializer::class)
data class GetListParcelModel(
    val filter: FilterListParcelModel,
    val pl: Int,
    val pn: String,
    val token: String
) {
    // pl defaults to 10
    constructor(filter: FilterListParcelModel, pn: String, token: String) : this(filter, 10, pn, token)
}
