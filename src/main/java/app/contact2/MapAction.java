/*
 * Abstract base for map actions that travel through the UiEvent contract.
 */
package app.contact2;

import contract.UiEvent;

public abstract class MapAction implements UiEvent {
}
