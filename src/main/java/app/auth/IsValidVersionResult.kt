/*
 * Immutable value pairing two update flags with two nullable link strings.
 */
package app.auth

data class IsValidVersionResult(
    val isLastUpdate: Boolean,
    val isForceUpdate: Boolean,
    val fileUrl: String?,
    val downloadLink: String?
)
