// kotlinx.coroutines' MutableStateFlow and StateFlowKt under their shortened names.
package Eb

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Creates nullable-valued state flows and updates them either unconditionally or by
 * compare-and-set.
 */
typealias S_2 = MutableStateFlow<Any?>

/** StateFlowKt. */
object H_2 {
    /** MutableStateFlow(value). */
    @JvmStatic
    fun b(value: Any?): S_2 = MutableStateFlow(value)
}

/** The state update: with no expected value it sets the value; otherwise compareAndSet. */
fun S_2.j(expect: Any?, update: Any?): Boolean =
    if (expect == null) {
        value = update
        true
    } else {
        // Stores update and returns true only while the value still equals expect, e.g. expect 1
        // on value 1 succeeds and on value 2 fails.
        compareAndSet(expect, update)
    }
