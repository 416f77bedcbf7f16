/*
 * Node that, on each placement while attached is true, finds the ChildObserverNode through
 * NodeUtils.findByKey. It then pushes either the new coordinator or null down that node's chain
 * through dispatch, which calls each node's callback in turn.
 */
package widgets;

import modifier.ModifierHolder;
import node.KeyedNode;
import node.NodeCoordinator;
import node.NodeUtils;
import node.PlacementAwareNode;

public final class ObserverNode extends ModifierHolder implements PlacementAwareNode, KeyedNode {
    public static final NoOpStrategy KEY = new NoOpStrategy(5);
    /**
     * Gates onPlaced: while false, placements are recorded in coordinator but nothing is
     * dispatched. It is separate from the inherited isAttached that findChildObserver checks.
     */
    public boolean attached;
    public NodeCoordinator coordinator;

    public final ChildObserverNode findChildObserver() {
        ChildObserverNode childObserver = null;
        // A detached node returns null without searching.
        if (this.isAttached) {
            KeyedNode found = NodeUtils.findByKey(this, ChildObserverNode.KEY);

            if (found instanceof ChildObserverNode) {
                childObserver = (ChildObserverNode) found;
            }
        }
        return childObserver;
    }

    @Override
    public final void onPlaced(NodeCoordinator nodeCoordinator) {
        this.coordinator = nodeCoordinator;

        // When the coordinator's node is attached, the child chain receives the coordinator;
        // otherwise it receives null.
        if (this.attached) {
            if (nodeCoordinator.getNode().isAttached) {
                NodeCoordinator current = this.coordinator;

                if (current != null && current.getNode().isAttached) {
                    ChildObserverNode child = findChildObserver();

                    if (child != null) {
                        child.dispatch(this.coordinator);
                    }
                }
            } else {
                ChildObserverNode child = findChildObserver();

                if (child != null) {
                    child.dispatch(null);
                }
            }
        }
    }

    @Override
    public final Object getKey() {
        return KEY;
    }

    @Override
    public final boolean autoInvalidate() {
        return false;
    }
}
