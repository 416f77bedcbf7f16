/*
 * Resets the Navigator to tab 3, whichever screen is passed in.
 */
package screen

import app.estimate.ui.BaseScreen
import app.estimate.ui.Navigator
import app.estimate.ui.resetToTab

/** Leaves [screen] for the home screen, the root of the stack that shows it. */
fun navigateHome(screen: BaseScreen) {
    Navigator.resetToTab(3)
}
