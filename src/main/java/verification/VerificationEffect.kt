package verification

import contract.UiEffect

/** What the verification view model hands its effect handler (VerificationEffectHandler). */
sealed class VerificationEffect : UiEffect

/** A request is on its way. */
object LoadingEffect : VerificationEffect()

/** The request came back. */
object HideLoadingEffect : VerificationEffect()
