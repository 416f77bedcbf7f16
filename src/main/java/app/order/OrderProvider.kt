/*
 * A factory chosen by kind that fetches a dependency from the global Koin container on each call;
 * the fetch throws if Koin is not started or the type has no definition.
 */
package app.order

import app.checkout.AddressScreen
import order.EffectHandler
import order.OrderViewModel
import org.koin.core.context.GlobalContext

/**
 * Resolves AddressScreen flow type 11's view model (kind 0: the parcel inquiry, order.OrderViewModel)
 * or its effect handler (1) from the global Koin context; the screen argument is not used.
 */
class OrderProvider(screen: AddressScreen, private val kind: Int) : () -> Any? {
    /**
     * Every kind other than 0 gives the EffectHandler; the result is Any?, so the caller must cast
     * it.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> GlobalContext.get().get<OrderViewModel>()
        else -> GlobalContext.get().get<EffectHandler>()
    }
}
