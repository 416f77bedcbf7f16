/*
 * Payment amount with failure and success callback URLs, where the success URL embeds the amount
 * at construction.
 */
package selrimex

import app.validation.input.SelriMex

data class SelriMexModel (
    val amount: SelriMex,
    val callBackUrlFailure: String = "mycourier://courier.example?status=error",
    val callBackUrlSuccess: String = "mycourier://courier.example?status=success&type=2&amount=${amount.amount}"
)
