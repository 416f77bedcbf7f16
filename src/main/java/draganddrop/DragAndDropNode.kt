package draganddrop

import B0.l_2
import B0.w0_2

import android.view.DragEvent

import c0.p_2

import kotlin.jvm.internal.Ref

import D4.c_2

class DragAndDropNode : p_2(), w0_2, l_2 {

    // child target is the target that is hovered by the drag event
    var child: DragAndDropNode? = null

    /**
     * Drops the hovered child reference so a detached node keeps no stale target.
     */
    override fun x0() {
        child = null
    }

    fun onEntered(event: c_2) {
        child?.onEntered(event)
    }

    /**
     * Keeps the current child while the event's x and y still hit it, and only searches again when
     * they miss.
     */
    fun onMoved(event: c_2) {
        // Get the node that is being hovered by this drag event
        val newChild =
            child?.takeIf {
                val dragEvent = event.a as DragEvent
                e4.b_2.m(it, sb.a_2.m(dragEvent.x, dragEvent.y))
            }
                ?: run {
                    val traversalNode: DragAndDropNode? =
                        if (!this.a.m) {
                            null
                        } else {
                            val ref = Ref.ObjectRef<w0_2?>()
                            B0.f.x(this, E.l_2(ref, this, event, 8))
                            ref.element as DragAndDropNode?
                        }
                    traversalNode
                }

        // Propagate events based on transitions between current child and new child
        when {
            // The new child is entered before it is moved; the old child is exited only after the
            // new one has been entered.
            newChild != null && child == null -> {
                newChild.onEntered(event)
                newChild.onMoved(event)
            }

            newChild == null && child != null -> {
                child!!.onExited(event)
            }

            newChild != child -> {
                newChild?.onEntered(event)
                newChild?.onMoved(event)

                child?.onExited(event)
            }

            else -> {
                newChild?.onMoved(event)
            }
        }
        // Set newChild as the current child
        child = newChild
    }

    fun onExited(event: c_2) {
        child?.onExited(event)
        child = null
    }

    /**
     * Returns false when no child is hovered, so a drop outside every target is not consumed.
     */
    fun onDrop(event: c_2): Boolean = child?.onDrop(event) ?: false

    fun onEnded(event: c_2) {
        child?.onEnded(event)
    }

    override fun h(): Any = DragAndDropTraversePresence
}
