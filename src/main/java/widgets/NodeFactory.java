/*
 * EffectFactory that also builds a NodeDelegate from an InteractionSource.
 */
package widgets;

import interaction.InteractionSource;
import node.NodeDelegate;

public interface NodeFactory extends EffectFactory {
    NodeDelegate createNode(InteractionSource source);
}
