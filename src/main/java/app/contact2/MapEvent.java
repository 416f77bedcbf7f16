/*
 * Abstract base for map effects that travel through the UiEffect contract.
 */
package app.contact2;

import contract.UiEffect;

public abstract class MapEvent implements UiEffect {
}
