/*
 * Holds the profile screen's two loading effects, which its view model sends to
 * ProfileEffectHandler.
 */
package app.profile

import contract.UiEffect

/** What the profile view model hands to ProfileEffectHandler. */
sealed class ProfileEffect : UiEffect

object ShowLoading : ProfileEffect()

object HideLoading : ProfileEffect()
