/*
 * Abstract UiEvent base type with no members, for subclasses to extend.
 */
package app.callbacks2;

import contract.UiEvent;

public abstract class StateBase implements UiEvent {
}
