/*
 * Effect carrying fetched FAQ titles; FaqReducer stores them into state.
 */
package faq

import faq.result.GetFaqTitlesResult

public data class SuccessGetFaqTitles(
    public val response: GetFaqTitlesResult
) : ViewEffect()
