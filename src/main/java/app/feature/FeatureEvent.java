/*
 * Abstract UiEvent base with no members, extended by this feature's event classes such as
 * OrderEffect.
 */
package app.feature;

import contract.UiEvent;

public abstract class FeatureEvent implements UiEvent {
}
