/*
 * Version-check result with two update flags and two nullable link strings, serialized by
 * IsValidVersionResponseSerializer.
 */
package app.data.launch

import kotlinx.serialization.Serializable

@Serializable(with = IsValidVersionResponseSerializer::class)
data class IsValidVersionResponse constructor(
    val isLastUpdate: Boolean,
    val isForceUpdate: Boolean,
    val fileUrl: String?,
    val downloadLink: String?,
)
