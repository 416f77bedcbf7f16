/*
 * Because the class is sealed, a when over these three objects needs no else branch.
 */
package app.contact

import contract.UiEffect

/**
 * Effects of the second receiver's screen, which StateHandler turns into state.
 */
sealed class ScreenEffect : UiEffect {
    object ShowLoading : ScreenEffect()

    object HideLoading : ScreenEffect()

    object UnknownEffect : ScreenEffect()
}
