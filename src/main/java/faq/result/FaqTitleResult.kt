/*
 * Holds one FAQ title entry for kotlinx.serialization, with every field a string.
 */
package faq.result

import kotlinx.serialization.Serializable

@Serializable
data class FaqTitleResult(
        val description : String,
        val id : String,
        val isActive : String
)
