/*
 * Abstract UiEvent base in the order screen package. It declares no members.
 */
package app.order.screen;

import contract.UiEvent;

public abstract class ScreenAction implements UiEvent {
}
