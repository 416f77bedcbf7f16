/*
 * Abstract UiEvent base type with no members, for subclasses to extend.
 */
package app.login;

import contract.UiEvent;

public abstract class ActionBase implements UiEvent {
}
