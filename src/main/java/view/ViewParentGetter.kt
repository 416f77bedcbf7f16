/*
 * Function reference object that takes a ViewParent and returns its parent, so each call moves one
 * level up a view hierarchy.
 */
package view

import android.view.ViewParent
import kotlin.jvm.internal.FunctionReferenceImpl

class ViewParentGetter(i: Int, c: Class<*>, s: String, s1: String, i1: Int) :
    FunctionReferenceImpl(i, c, s, s1, i1),
    (Any?) -> Any? {
    companion object {
        /**
         * Shared instance that refers to getParent on ViewParent, with one parameter.
         */
        val parentGetter = ViewParentGetter(
            1,
            ViewParent::class.java, "getParent", "getParent()Landroid/view/ViewParent;", 0
        )
    }

    override fun invoke(p1: Any?): Any? {
        return (p1 as ViewParent).parent
    }
}
