package faq.result

/**
 * Every field arrives as a string, including the id and the active flag.
 */
data class FaqTitleResult(
        val description : String,
        val id : String,
        val isActive : String
)
