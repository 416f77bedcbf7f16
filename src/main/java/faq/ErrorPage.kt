/*
 * View effect pairing an error message with a FaqEvent; FaqReducer turns it into an error screen.
 */
package faq

public data class ErrorPage(
    public val message: String,
    public val event: FaqEvent
) : ViewEffect()
