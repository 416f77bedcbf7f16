package app.mapping

/**
 * Event carrying the chosen payment type as a plain string.
 */
data class SelectTypePayment(
    val type: String
) : Event()
