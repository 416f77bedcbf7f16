/*
 * Abstract UiEffect type through FlowSourceRoot, with no members of its own.
 */
package app.checkout;

public abstract class FlowSourceAdapter extends FlowSourceRoot {
}
