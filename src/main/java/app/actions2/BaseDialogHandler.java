/*
 * Abstract base type that marks its subclasses as UiEffect values and adds no members.
 */
package app.actions2;

import contract.UiEffect;

public abstract class BaseDialogHandler implements UiEffect {
}
