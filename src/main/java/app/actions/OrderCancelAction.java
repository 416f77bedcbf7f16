/*
 * Abstract UiEvent base that GetCancelReason extends. It adds no members.
 */
package app.actions;

import contract.UiEvent;

public abstract class OrderCancelAction implements UiEvent {
}
