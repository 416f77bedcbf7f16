/*
 * Declares the two things a screen must give callers: its state store and a reload.
 */
package app.contract

import ui.components.StateStore

/**
 * A screen that hands out its view model and can reload its data.
 */
interface ScreenContract {
    fun viewModel(): StateStore

    fun refresh()
}
