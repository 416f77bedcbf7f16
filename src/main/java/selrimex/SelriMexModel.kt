package selrimex

import app.validation.input.SelriMex

/**
 * The success callback embeds the amount once, when the model is built.
 */
data class SelriMexModel (
    val amount: SelriMex,
    val callBackUrlFailure: String = "myparcelo://parcelo.example?status=error",
    val callBackUrlSuccess: String = "myparcelo://parcelo.example?status=success&type=2&amount=${amount.amount}"
)
