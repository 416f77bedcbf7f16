package app.actions;

import mvi.UiEvent;

/**
 * Common base for order cancel events.
 */
public abstract class OrderCancelAction implements UiEvent {
}
