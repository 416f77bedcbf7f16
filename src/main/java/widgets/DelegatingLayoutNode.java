/*
 * DelegatingNode subclass with one mutable NodeDelegate field and no behavior of its own.
 */
package widgets;

import node.DelegatingNode;
import node.NodeDelegate;

public final class DelegatingLayoutNode extends DelegatingNode {

    public NodeDelegate delegate;

}
