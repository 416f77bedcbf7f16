/*
 * Abstract base type that marks its subclasses as UiEvent values and adds no members.
 */
package app.actions2;

import contract.UiEvent;

public abstract class BaseEventListener implements UiEvent {
}
