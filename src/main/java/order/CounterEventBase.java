/*
 * Abstract UiEffect base type with no members, for subclasses to extend.
 */
package order;

import contract.UiEffect;

public abstract class CounterEventBase implements UiEffect {
}
