package app.mapping

import contract.UiEffect

/** The checkout screen's one-off effects (ShowToast, ErrorPage, the Success* replies). */
sealed class Effect : UiEffect
