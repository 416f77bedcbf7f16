/*
 * Wraps a list of package type items with two message strings and the status that BaseResponse
 * declares. All four are required when decoding.
 */
package app.packages.validation

import apimodel.BaseResponse
import kotlinx.serialization.Serializable

@Serializable(with = PackageTypeResponseSerializer::class)
data class PackageTypeResponse(
    val packageTypes: List<PackageTypeResponseItem>,
    val message: String,
    val persianMessage: String,
    override val status: Int
) : BaseResponse()
