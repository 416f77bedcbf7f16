package app.login;

import mvi.UiEvent;

/**
 * Marker base for events; it adds no members of its own.
 */
public abstract class ActionBase implements UiEvent {
}
