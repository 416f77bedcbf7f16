/*
 * Declares the package-type screen's sealed effect type, an alias for it and two object cases.
 */
package app.ui.components

/**
 * One-off effects of the package-type screen (AlmeLinViewModel, OrderEffectHandler); its effect
 * files name this base UiEffect.
 */
sealed class OrderEffect : contract.UiEffect

typealias UiEffect = OrderEffect

object LoadingPage : OrderEffect()

object ViewEffect : OrderEffect()
