/*
 * Looks up a dependency in the global Koin context each time it is invoked; Koin must already be
 * started, or GlobalContext.get() throws.
 */
package app.checkout

import app.mapping.CheckoutViewModel
import app.mapping.EffectHandler
import org.koin.core.context.GlobalContext

/**
 * Resolves AddressScreen's default flow type's view model (kind 6: the checkout, getStoreModel) or
 * its effect handler (7) from the global Koin context; the screen argument is not used.
 */
class CheckoutProvider(screen: AddressScreen, private val kind: Int) : () -> Any? {
    /**
     * Kind 6 gives the view model; every other kind gives the effect handler.
     */
    override fun invoke(): Any? = when (kind) {
        6 -> GlobalContext.get().get<CheckoutViewModel>()
        else -> GlobalContext.get().get<EffectHandler>()
    }
}
