/*
 * Abstract UiEffect base type with no members, for subclasses to extend.
 */
package app.login;

import contract.UiEffect;

public abstract class ActionEventBase implements UiEffect {
}
