/*
 * A visitor lambda that casts each node to m_2 and accepts it by returning true.
 */
package draganddrop

import kotlin.jvm.internal.Lambda

import v0.m_2

class AcceptAllTraversalLambda(
    owner: Any?
) : Lambda<Any?>(1), qb.c_2<Any?, Any?> {

    override fun invoke(node: Any?): Any? {
        node as m_2
        return true
    }

}
