package app.contact.ui

import app.checkout.AddressScreen

class ServiceLookup(
    from: AddressScreen,
    private val serviceIndex: Int
) : Function0<Any?> {
    /**
     * Each call asks Koin again for the instance; index 0 yields the view model, any other index
     * yields the effect handler.
     */
    override fun invoke(): Any? = when (serviceIndex) {
        0 -> getKoinInstance().get<DestinationViewModel>()
        else -> getKoinInstance().get<DestinationEffectHandler>()
    }
}
