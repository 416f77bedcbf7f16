package app.contact2;

import events.UiEffect;

/**
 * Base type for one-off map effects.
 */
public abstract class MapEvent implements UiEffect {
}
