package app.ui.components;

import app.mvi.UiEffect;

/**
 * Base for one-time effects of the parcel screens.
 */
public abstract class ParcelEffect implements UiEffect {
}
