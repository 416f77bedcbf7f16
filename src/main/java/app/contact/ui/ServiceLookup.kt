/*
 * Resolves a dependency from the global Koin container on each call: index 0 yields
 * ContactFormViewModel, any other index DestinationEffectHandler.
 */
package app.contact.ui

import app.checkout.AddressScreen
import org.koin.core.context.GlobalContext

class ServiceLookup(
    from: AddressScreen,
    private val serviceIndex: Int
) : Function0<Any?> {
    override fun invoke(): Any? = when (serviceIndex) {
        0 -> GlobalContext.get().get<ContactFormViewModel>()
        else -> GlobalContext.get().get<DestinationEffectHandler>()
    }
}
