package widgets;

import callbacks.CallbackRef;
import layout.Coordinates;
import modifier.ModifierHolder;
import node.KeyedNode;
import node.NodeUtils;

/**
 * Node that receives coordinates through its callback and passes them down a chain of nodes of the
 * same kind.
 */
public final class ChildObserverNode extends ModifierHolder implements KeyedNode {
    public static final NoOpStrategy KEY = new NoOpStrategy(6);
    public CallbackRef callback;

    // Notifies this node, then passes the coordinates on to the nearest node of the same kind.
    public final void dispatch(Coordinates coordinates) {
        // callback must be set before any dispatch.
        this.callback.invoke(coordinates);
        // Each node's callback runs before the next node's. The chain ends when findNearest
        // returns null.
        ChildObserverNode childObserverNode = (ChildObserverNode) NodeUtils.findNearest(this);
        if (childObserverNode != null) {
            childObserverNode.dispatch(coordinates);
        }
    }

    @Override
    public final Object getKey() {
        return KEY;
    }
}
