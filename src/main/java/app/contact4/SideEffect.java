/*
 * Empty abstract base that makes its subclasses UiEffect values.
 */
package app.contact4;

import contract.UiEffect;

public abstract class SideEffect implements UiEffect {
}
