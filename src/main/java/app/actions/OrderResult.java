package app.actions;

import mvi.UiEffect;

/**
 * Common base for order-screen effects.
 */
public abstract class OrderResult implements UiEffect {
}
