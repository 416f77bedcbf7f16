package app.register

import contract.UiEffect

/** What the registration view model hands RegisterStateHandler. */
sealed class RegisterEffect : UiEffect

/** The registration is on its way. */
object LoadingEffect : RegisterEffect()

/** Nothing to show. */
object NoOpEffect : RegisterEffect()
