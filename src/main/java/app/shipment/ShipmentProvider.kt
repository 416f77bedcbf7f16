/*
 * Acts as a factory lambda: each invoke asks Koin's global context for the dependency its kind
 * names.
 */
package app.shipment

import app.checkout.AddressScreen
import app.contact3.ContactReducer
import app.envelope.CostEstimateViewModel
import app.envelope.ShippingEffectHandler
import app.mapping.CheckoutViewModel
import app.mapping.EffectHandler
import ui.profile.EffectHandler as ProfileEffectHandler
import ui.profile.ProfileViewModel
import org.koin.core.context.GlobalContext

/**
 * Resolves an AddressScreen variant's view model or effect handler from the global Koin context by
 * kind; the screen argument is not used. Kinds 2 and 3 are the cost estimate's (flow type 5), 8
 * and 9 the new contact's (6), 10 and 11 the contact edit's (7), 14 and 15 the invoice's (8), 16
 * and 17 the profile's (9).
 */
class ShipmentProvider(screen: AddressScreen, private val kind: Int) : () -> Any? {
    /**
     * Every call asks Koin again, so what comes back depends on how each type is defined there; a
     * type with no definition makes get throw.
     */
    override fun invoke(): Any? = when (kind) {
        2 -> GlobalContext.get().get<CostEstimateViewModel>()
        3 -> GlobalContext.get().get<ShippingEffectHandler>()
        // Both app.contact2 and app.contact3 have a ContactViewModel, so the package is written
        // out in full.
        8 -> GlobalContext.get().get<app.contact2.ContactViewModel>()
        9 -> GlobalContext.get().get<app.contact2.ContactEffectHandler>()
        10 -> GlobalContext.get().get<app.contact3.ContactViewModel>()
        11 -> GlobalContext.get().get<ContactReducer>()
        14 -> GlobalContext.get().get<CheckoutViewModel>()
        15 -> GlobalContext.get().get<EffectHandler>()
        // Any kind not listed, such as 4, falls through with 17 and yields the profile effect
        // handler.
        16 -> GlobalContext.get().get<ProfileViewModel>()
        else -> GlobalContext.get().get<ProfileEffectHandler>()
    }
}
