/*
 * Empty abstract base for change events, making each subclass a UiEvent.
 */
package app.ui.components;

import contract.UiEvent;

public abstract class ChangeType implements UiEvent {
}
