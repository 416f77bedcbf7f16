/*
 * Pattern node that holds exactly one other node, set at construction.
 */
package pattern;

public final class WrapperNode extends Node {
    public final Node wrapped;

    public WrapperNode(Node wrapped) {
        this.wrapped = wrapped;
    }
}
