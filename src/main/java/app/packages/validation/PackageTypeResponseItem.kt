/*
 * Describes one package type entry whose fields all arrive as strings. Five of them may be null,
 * but only lockerSupport may be missing from the input, in which case it defaults to null.
 */
package app.packages.validation

import kotlinx.serialization.Serializable

@Serializable(with = PackageTypeResponseItemSerializer::class)
data class PackageTypeResponseItem(
    val caption: String?,
    val envelopSupport: String,
    val id: String,
    val isDefault: String,
    val jetId: String,
    val lockerSupport: String? = null,
    val packageCost: String?,
    val packageSupport: String,
    val size: String?,
    val text: String?
)
