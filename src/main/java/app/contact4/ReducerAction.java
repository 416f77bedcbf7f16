/*
 * Empty abstract base that makes its subclasses UiEvent values.
 */
package app.contact4;

import contract.UiEvent;

public abstract class ReducerAction implements UiEvent {
}
