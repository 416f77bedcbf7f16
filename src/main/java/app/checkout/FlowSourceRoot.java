package app.checkout;

import events.UiEffect;

/**
 * Marker base for UI effects with no members.
 */
public abstract class FlowSourceRoot implements UiEffect {
}
