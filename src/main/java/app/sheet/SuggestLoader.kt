/*
 * Acts as a restartable coroutine body. invoke builds a fresh copy with the given scope in data
 * and runs it. On its first run it wires PointerCallback, DragHandler and DragCallback around
 * target, source and scale into m9.e_2.g, with orientation t.y_2.g.
 */
package app.sheet

import Q.W_2
import drag.DragCallback
import pointer.PointerCallback

class SuggestLoader(
    val target: W_2,
    val source: W_2,
    val scale: Float,
    completion: fb.c_2?,
) : hb.i_2(2, completion), qb.e_2 {
    var state: Int = 0
    var data: Any? = null

    override fun create(value: Any?, completion: fb.c_2?): fb.c_2 {
        val loader = SuggestLoader(target, source, scale, completion)
        loader.data = value
        return loader
    }

    override fun invoke(o: Any?, o1: Any?): Any? =
        (create(o as v0.D_2, o1 as fb.c_2) as SuggestLoader).invokeSuspend(bb.B_2.a)

    override fun invokeSuspend(o: Any?): Any? {
        val suspended = gb.a_2.COROUTINE_SUSPENDED
        val label = state
        val unit = bb.B_2.a
        // State 0 is the first run, and state 1 is the resume after suspension, which finishes
        // with unit; any other value throws.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            t0.c_2.N(o)
            return unit
        }
        t0.c_2.N(o)
        val scope = data as v0.D_2
        val target = target
        val source = source
        val onStart = PointerCallback(target, 17, source)
        val onDrag = DragHandler(scale, target, source)
        val onEnd = DragCallback(target, source)
        // state is set to 1 before the call that may suspend, so a later resume takes the state 1
        // path.
        state = 1
        val threshold = t.D_2.a
        val orientation = t.y_2.g
        val result = m9.e_2.g(scope, t.A_2(onStart, onEnd, onDrag, orientation, null), this)
        if ((if (result != suspended) unit else result) == suspended) {
            return suspended
        }
        return unit
    }
}
