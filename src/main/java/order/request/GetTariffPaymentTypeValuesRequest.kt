/*
 * Request body that pairs an order payload with a token, written under "order" and "token" by the
 * plugin-generated serializer.
 */
package order.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetTariffPaymentTypeValuesRequest(
    @SerialName("order")
    val order: OrderGetTariffPaymentTypeValuesRequest,
    @SerialName("token")
    val token: String,
){
    companion object
}
