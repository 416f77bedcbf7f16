/*
 * Serializable request for FAQ titles, carrying a token, with pl defaulting to 1000 and pn to 1.
 */
package app.faq

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ir.bravifen.melmevik.data.model.question.request.GetFaqTitlesRequest")
data class GetFaqTitlesRequest(

    @SerialName("pl") val pl: Int = 1000,

    @SerialName("pn") val pn: Int = 1,

    val token: String
)
