/*
 * Adapts a Drawer to the DrawModifier interface by forwarding each draw call and its scope to the
 * wrapped drawer unchanged.
 */
package widgets;

import drawing.DrawModifier;
import node.DrawingScope;

public final class DrawAdapter implements DrawModifier {

    public final Drawer drawer;

    public DrawAdapter(Drawer drawer) {
        this.drawer = drawer;
    }

    @Override
    public final void draw(DrawingScope scope) {
        this.drawer.draw(scope);
    }
}
