/*
 * Abstract UiEffect base with no members of its own, for this feature's effect types.
 */
package app.feature;

import contract.UiEffect;

public abstract class ViewEffect implements UiEffect {
}
