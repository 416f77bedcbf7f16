/*
 * Every screen on the stack derives from this class. It adds a start callback and a back-press
 * veto, and static helpers that Java code can call without naming the companion, with overloads
 * for the default arguments.
 */
package app.estimate.ui

import app.screen.Screen
import ui.components.NavigationHost

/**
 * Base of every screen on the program's own stack ([Navigator]).
 */
abstract class BaseScreen : Screen {

    /**
     * Runs each time the screen comes to the top of the stack.
     */
    open fun onStart() {}

    /**
     * Asked first on every back press while this screen is on top; true means the screen handled it
     * and the stack stays as it is.
     */
    open fun onBackPressed(screens: List<Any?>, isSystemBack: Boolean): Boolean = false

    companion object {
        @JvmStatic
        @JvmOverloads
        fun navigate(screen: BaseScreen, isHomeScreen: Boolean = false, tabId: Int = 3) {
            Navigator.navigate(screen, isHomeScreen, tabId)
        }

        /**
         * Same as navigate: both pass their arguments unchanged to Navigator.navigate.
         */
        @JvmStatic
        @JvmOverloads
        fun navigateTo(screen: BaseScreen, isHomeScreen: Boolean = false, tabId: Int = 3) {
            Navigator.navigate(screen, isHomeScreen, tabId)
        }

        /**
         * The screen's own back action (its top bar's back button): the same as a back press that is
         * not the system's.
         */
        @JvmStatic
        fun handleAction(mode: Int, payload: Any?, screen: BaseScreen) {
            // Whatever the arguments, this performs NavigationHost.back().
            NavigationHost.back()
        }
    }
}
