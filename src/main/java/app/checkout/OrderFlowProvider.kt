/*
 * Picks a Koin-registered object by kind each time it is called: kinds 22, 26 and 27 have their
 * own types, and every other kind resolves StateHandler.
 */
package app.checkout

import app.contact.ContactViewModel
import app.contact.StateHandler
import app.citysearch.state.SearchReducer
import app.citysearch.CitySearchViewModel
import org.koin.core.context.GlobalContext

/**
 * Resolves an AddressScreen variant's view model or effect handler from the global Koin context by
 * kind; the screen argument is not used. Kind 22 is the order's second receiver's view model and 23
 * its effect handler; kinds 2 and 3 (the store's edit) and 26 and 27 (the order filter) come with
 * their view models.
 */
class OrderFlowProvider(screen: AddressScreen, private val kind: Int) : () -> Any? {
    /**
     * Each call goes back to GlobalContext, so whether the same instance comes back follows the
     * Koin definition, not this provider.
     */
    override fun invoke(): Any? = when (kind) {
        22 -> GlobalContext.get().get<ContactViewModel>()
        26 -> GlobalContext.get().get<CitySearchViewModel>()
        27 -> GlobalContext.get().get<SearchReducer>()
        else -> GlobalContext.get().get<StateHandler>()
    }
}
