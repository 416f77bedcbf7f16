/*
 * Single-method callback that draws into a DrawingScope; NoOpStrategy implements it and
 * DrawAdapter wraps it.
 */
package widgets;

import node.DrawingScope;

public interface Drawer {
    void draw(DrawingScope scope);
}
