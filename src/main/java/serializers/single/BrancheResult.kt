/*
 * Holds thirteen nullable string fields for one branch record. Any field may be absent on the
 * wire, and BrancheResultSerializer decides how each one is written and read.
 */
package serializers.single

import kotlinx.serialization.Serializable

@Serializable(with = BrancheResultSerializer::class)
data class BrancheResult(
    val address: String?,
    val branchCode: String?,
    val branchType: String?,
    val cityTitle: String?,
    val email: String?,
    val lat: String?,
    val lon: String?,
    val ownerFullName: String?,
    val ownerMobile: String?,
    val postalCode: String?,
    val provinceTitle: String?,
    val telNumbers: String?,
    val title: String?
)
{
    companion object
}
