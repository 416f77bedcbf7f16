/*
 * Adds a reset to Navigator's companion that pops the current navigation host's screen list until
 * one screen is left.
 */
package app.estimate.ui

import ui.components.NavigationHost

/**
 * Back to the root of the shown stack (the home screen once signed in), dropping every screen above
 * it; the stack keeps nothing for [tabId].
 */
fun Navigator.Companion.resetToTab(tabId: Int) {
    // With no host yet there is nothing to pop, so the call returns quietly.
    val navigator = NavigationHost.current.value ?: return
    while (navigator.screens.size > 1) {
        navigator.screens.removeAt(navigator.screens.lastIndex)
    }
}
