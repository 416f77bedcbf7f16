/*
 * A no-argument callback that dispatches SaveProfile to the screen's catalog model each time it
 * runs.
 */
package ui.profile

import app.checkout.AddressScreen
import ui.components.dispatch

/** The user's information page's bottom button (AddressScreen flow type 9): it saves the profile. */
class ProfileAction(private val screen: AddressScreen, private val kind: Int) : () -> Unit {
    override fun invoke() {
        screen.getCatalogModel().dispatch(SaveProfile)
    }
}
