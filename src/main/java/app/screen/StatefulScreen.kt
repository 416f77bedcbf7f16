/*
 * Declares the hooks BaseEstimateScreen calls to draw and refresh a screen; each drawing method
 * takes the composer explicitly instead of being a @Composable function.
 */
package app.screen

import contract.ScreenState

/**
 * A screen whose parts are composer-style code drawn through the composer they are handed:
 * BaseEstimateScreen draws drawActionBar beside its header, renderState as its content and
 * drawMainContent below it; onRefresh runs each time the screen comes to the top of the stack and
 * refreshItemCount when the screen leaves the composition.
 */
interface StatefulScreen {
    fun drawActionBar(composer: Q.p_2)

    fun renderState(state: ScreenState, composer: Q.p_2)

    fun drawMainContent(composer: Q.p_2)

    fun onRefresh()

    fun refreshItemCount()
}
