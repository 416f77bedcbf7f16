/*
 * Supplies, each time it is called, one of two objects from the global Koin container, chosen by
 * the kind fixed at construction.
 */
package app.parcel

import app.checkout.AddressScreen
import app.ui.components.AlmeLinViewModel
import app.ui.components.OrderEffectHandler
import org.koin.core.context.GlobalContext

/**
 * The favourite parcel edit's (AddressScreen type 13) view model (kind 0) or effect handler (any
 * other kind) from the global Koin context; the screen argument is not used.
 */
class ParcelProvider(screen: AddressScreen, private val kind: Int) : () -> Any? {
    /**
     * Koin is asked again on every call; whether the same instance comes back depends on how the
     * type is registered.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> GlobalContext.get().get<AlmeLinViewModel>()
        else -> GlobalContext.get().get<OrderEffectHandler>()
    }
}
