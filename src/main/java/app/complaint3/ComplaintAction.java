package app.complaint3;

import mvi.UiEvent;

/**
 * Common base for complaint screen events.
 */
public abstract class ComplaintAction implements UiEvent {
}
