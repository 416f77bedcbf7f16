package app.contact2;

import events.UiEvent;

/**
 * Base type for map events sent to the model.
 */
public abstract class MapAction implements UiEvent {
}
