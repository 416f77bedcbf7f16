package app.model.result

/** The fortune wheels the server offers, in the order it sent them. */
data class GetWheelsResult(
    val wheels: List<FortuneWheelsResult>
)
