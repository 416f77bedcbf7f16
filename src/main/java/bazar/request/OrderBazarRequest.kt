/*
 * Order request: large, medium and small counts as strings, plus comment.
 */
package bazar.request

import kotlinx.serialization.Serializable

@Serializable
data class OrderBazarRequest(
    val largeCount: String,
    val mediumCount: String,
    val smallCount: String,
    val orderComment: String,
)
