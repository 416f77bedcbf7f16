/*
 * Abstract base that makes subclasses UiEffect types and adds no members.
 */
package app.checkout;

import contract.UiEffect;

public abstract class FlowSourceRoot implements UiEffect {
}
