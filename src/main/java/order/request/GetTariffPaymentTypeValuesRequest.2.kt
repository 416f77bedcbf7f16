package order.request

import kotlinx.serialization.Serializable

/**
 * Property order sets the serialized field order: order first, token last.
 */
@Serializable
data class GetTariffPaymentTypeValuesRequest(
    val order: TariffPaymentTypeOrderRequest,
    val token: String,
)
