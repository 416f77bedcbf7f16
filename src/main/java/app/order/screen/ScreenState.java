/*
 * Abstract UiEffect base in the order screen package. It adds no members.
 */
package app.order.screen;

import contract.UiEffect;

public abstract class ScreenState implements UiEffect {
}
