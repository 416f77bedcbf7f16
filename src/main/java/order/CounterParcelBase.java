package order;

import contract.UiEvent;

/**
 * Abstract UiEvent base type with no members, for subclasses to extend.
 */
public abstract class CounterParcelBase implements UiEvent {
}
