/*
 * Handles the store page's effects by reusing the profile handler for everything except a loaded
 * profile. A loaded profile is routed by the response's isBazar value.
 */
package app.market

import app.actions.ReturnCashScreen
import app.complaint.SupportScreen
import app.estimate.ui.Navigator
import app.profile.ProfileEffectHandler
import app.profile.SuccessGetProfileInfo
import contract.UiEffect
import ui.components.StateStore

/** The store page's effect handler: app.profile's, but a loaded profile opens the store panel for a store account and the sign-up for any other. */
class MarketEffectHandler : ProfileEffectHandler() {
    override fun handleEffect(effect: UiEffect, screen: StateStore) {
        // Any other effect goes to ProfileEffectHandler unchanged. The return only ends this
        // method, since handleEffect returns Unit.
        if (effect !is SuccessGetProfileInfo) return super.handleEffect(effect, screen)
        // The string is compared with "1". Any other value, null included, opens the
        // support screen instead.
        if (effect.response.isBazar == "1")
            Navigator.navigate(ReturnCashScreen(effect.response), true)
        else
            Navigator.navigate(SupportScreen(3), true)
    }
}
