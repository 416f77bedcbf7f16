/*
 * Abstract UiEffect base type with no members, for subclasses to extend.
 */
package app.callbacks2;

import contract.UiEffect;

public abstract class TicketEffect implements UiEffect {
}
