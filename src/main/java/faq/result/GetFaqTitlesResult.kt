/*
 * Wraps a list of FAQ title entries with an optional count string.
 */
package faq.result

import kotlinx.serialization.Serializable

@Serializable
data class GetFaqTitlesResult(
        val count : String?,
        val faqTitles : ArrayList<FaqTitleResult>
)
