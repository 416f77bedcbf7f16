/*
 * ShowLoading and Idle extend ProfileEffect at top level, so they are matched without the class
 * prefix.
 */
package ui.profile

import contract.UiEffect

/**
 * One-off effects of the profile edit screen.
 */
sealed class ProfileEffect : UiEffect {
    object EditSharedProfile : ProfileEffect()
}

object ShowLoading : ProfileEffect()

object Idle : ProfileEffect()
