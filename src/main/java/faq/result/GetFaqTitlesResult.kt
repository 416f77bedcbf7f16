package faq.result

/**
 * count may be null; faqTitles is required.
 */
data class GetFaqTitlesResult(
        val count : String?,
        val faqTitles : ArrayList<FaqTitleResult>
)
