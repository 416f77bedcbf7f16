package parcel

/**
 * How an order is paid: through the online gateway or confirmed directly (see FactorScreenData.toPaymentModel).
 */
sealed interface PaymentMethod
