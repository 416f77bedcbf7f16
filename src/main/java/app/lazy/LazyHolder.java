/*
 * Holds one shared lazy value built by UiHelpers.createLazy from an IndexedAction constructed with
 * 16.
 */
package app.lazy;

import app.actions3.IndexedAction;
import app.ui4.UiHelpers;
import common.LazyValue;

public abstract class LazyHolder {
	public static final LazyValue lazyValue = UiHelpers.createLazy(new IndexedAction(16));
}
