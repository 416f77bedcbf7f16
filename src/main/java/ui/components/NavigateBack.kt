package ui.components

/** Leaves the screen on top, as its back button does. */
fun navigateBack() = NavigationHost.back()
