/*
 * Holds the two effects the splash view model sends to SplashEffectHandler.
 */
package app.startup

import app.auth.IsValidVersionResult
import contract.UiEffect
import toast.ToastMessage

/** The splash's effects. */
sealed class AppEffect : UiEffect

/** The version check's answer (ResponseMapper kind 16 builds the same result). */
data class SuccessGetIsValidVersions(val response: IsValidVersionResult) : AppEffect()

/**
 * SplashEffectHandler puts toastMessage into the splash state.
 */
data class ShowToast(val toastMessage: ToastMessage) : AppEffect()
