/*
 * Empty abstract base that makes its subclasses UiEffect values.
 */
package app.ui.components;

import contract.UiEffect;

public abstract class ParcelEffect implements UiEffect {
}
