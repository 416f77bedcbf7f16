/*
 * A Compose-observable stack of screens. push adds on top, and popBack removes the top after
 * letting that screen keep the press. The companion acts on whichever navigator NavigationHost
 * currently holds, and because screens is a snapshot state list, every push or pop recomposes
 * whatever reads it.
 */
package app.estimate.ui

import androidx.compose.runtime.mutableStateListOf
import ui.components.NavigationHost

/**
 * The program's screen stack. The last screen is the one on top, which the container shows.
 */
class Navigator(root: BaseScreen) {

    val screens = mutableStateListOf(root)

    /**
     * last() throws on an empty list; push and popBack always leave at least one screen.
     */
    val current: BaseScreen
        get() = screens.last()

    /**
     * Puts [screen] on top; a home screen empties the stack first and becomes its root. [tabId] is the
     * tab the callers name (3 almost everywhere); the stack keeps nothing for it.
     */
    fun push(screen: BaseScreen, isHomeScreen: Boolean = false, tabId: Int = 3) {
        if (isHomeScreen) {
            screens.clear()
        }
        screens.add(screen)
    }

    /**
     * The screen on top may handle the press itself; else the top screen is removed. False when the
     * top screen is the root, so nothing was popped.
     */
    fun popBack(isSystemBack: Boolean = true): Boolean {
        // The screen is handed a copy of the stack, so its check cannot change the list.
        if (current.onBackPressed(screens.toList(), isSystemBack)) {
            return true
        }
        // Only the root is left. For example, with [home] the press is not consumed and false goes
        // back to the caller.
        if (screens.size <= 1) {
            return false
        }
        screens.removeAt(screens.lastIndex)
        return true
    }

    companion object {
        /**
         * Pushes [screen] on the navigator that the container shows.
         */
        @JvmStatic
        @JvmOverloads
        fun navigate(screen: BaseScreen, isHomeScreen: Boolean = false, tabId: Int = 3) {
            // The safe call makes this do nothing when NavigationHost has no navigator yet.
            NavigationHost.current.value?.push(screen, isHomeScreen, tabId)
        }

        /** What the last screen popped with popBack(mode, payload, navigator) handed back (its payload, if any). */
        @JvmStatic
        var handedBack: List<Any?> = emptyList()

        /** Pops the top screen; the screen that comes to the top gets [payload] as its updated data. */
        @JvmStatic
        fun popBack(mode: Int, payload: Any?, navigator: Navigator): Boolean {
            // listOfNotNull turns a null payload into an empty list, and handedBack is set even
            // when nothing is popped.
            handedBack = listOfNotNull(payload)
            return navigator.popBack()
        }

        @JvmStatic
        fun currentScreen(): BaseScreen? = NavigationHost.current.value?.current

        @JvmStatic
        fun pop() {
            // Unlike popBack(mode, payload, navigator), this leaves handedBack unchanged.
            NavigationHost.back()
        }
    }
}
