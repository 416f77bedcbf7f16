/*
 * Per-node visitor lambdas of arity one for a tree walk, each returning the value that steers the
 * walk. Three take a caller-owned BooleanRef, and TriggerHoverOutsideNode and TriggerHoverIntoNode
 * write their result into it for the caller to read after the walk. ResetDragTraversalLambda
 * clears child on each node it descends into.
 */
package draganddrop

import B0.v0_2
import B0.w0_2

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import D4.c_2

import t.Z_2

import v0.m_2

class DragTraversalLambda(
    event: c_2,
    target: DragAndDropNode,
    private val result: Ref.BooleanRef
) : Lambda<Any?>(1), qb.c_2<Any?, Any?> {

    override fun invoke(node: Any?): Any? {
        val traversalNode = node as DragAndDropNode
        return if (traversalNode.m) {
            result.element = result.element
            v0_2.ContinueTraversal
        } else v0_2.SkipSubtreeAndContinueTraversal
    }

}

class ResetDragTraversalLambda(
    owner: Any?
) : Lambda<Any?>(1), qb.c_2<Any?, Any?> {

    override fun invoke(node: Any?): Any? {
        val traversalNode = node as DragAndDropNode
        // A node failing this check keeps its child, and its whole subtree is skipped.
        return if (traversalNode.a.m) {
            traversalNode.child = null
            v0_2.ContinueTraversal
        } else v0_2.SkipSubtreeAndContinueTraversal
    }

}

class TriggerHoverOutsideNode(
    private val result: Ref.BooleanRef
) : Lambda<Any?>(1), qb.c_2<Any?, Any?> {

    override fun invoke(node: Any?): Any? {
        val traversalNode = node as m_2
        // The first node passing this check sets the flag to false and cancels the walk.
        if (traversalNode.o) {
            result.element = false
            return v0_2.CancelTraversal
        } else {
            return v0_2.ContinueTraversal
        }
    }

}

class TriggerHoverIntoNode(
    private val result: Ref.BooleanRef
) : Lambda<Any?>(1), qb.c_2<Any?, Any?> {

    override fun invoke(node: Any?): Any? {
        val traversalNode = node as w0_2?
        var isHovered = result.element
        // The flag latches: once true it is not re-read from later nodes, and every later call
        // returns false.
        if (!isHovered) {
            isHovered = (traversalNode as Z_2).n
            result.element = isHovered
        }
        return !isHovered
    }

}
