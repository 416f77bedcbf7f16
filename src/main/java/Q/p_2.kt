// Compose runtime's Composer under its shortened name, with its shortened members handed on to
// the real API.
package Q

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope

/**
 * Gives Composer letter-named members that forward to its group, defaults, skip, change-check,
 * slot, composition-local and node calls, and lets a restart scope's recompose block be set.
 */
typealias p_2 = Composer

/** The scope that endRestartGroup returns. */
typealias m0_2 = ScopeUpdateScope

/** The composition locals in scope at a node. */
typealias h0_2 = CompositionLocalMap

val p_2.O: Boolean get() = inserting
val p_2.P: Int get() = compoundKeyHash
fun p_2.P() = skipToGroupEnd()
fun p_2.C(): Boolean = skipping
fun p_2.A(): Boolean = defaultsInvalid
fun p_2.R() = startDefaults()
fun p_2.r() = endDefaults()
fun p_2.U(key: Int) = startReplaceableGroup(key)
fun p_2.V(key: Int): p_2 = startRestartGroup(key)
fun p_2.u(): m0_2? = endRestartGroup()
/**
 * One call closes either kind, so isNode must match what was opened last: true for a node, false
 * for a group from U.
 */
fun p_2.q(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()
fun p_2.L(): Any? = rememberedValue()
fun p_2.d0(value: Any?) = updateRememberedValue(value)
/**
 * i tests identity, like changedInstance, while g tests equality; each returns true on a change
 * and keeps the new value for the next check.
 */
fun p_2.i(value: Any?): Boolean = changedInstance(value)
fun p_2.g(value: Any?): Boolean = changed(value)
fun p_2.e(value: Int): Boolean = changed(value)
fun p_2.h(value: Boolean): Boolean = changed(value)
fun p_2.f(value: Long): Boolean = changed(value)
fun p_2.d(value: Float): Boolean = changed(value)
fun p_2.c(value: Double): Boolean = changed(value)
fun <T> p_2.l(local: CompositionLocal<T>): T = consume(local)
fun p_2.n(): h0_2 = currentCompositionLocalMap
/**
 * Call m while inserting and g0 otherwise: m builds the node from factory, and g0 takes the node
 * already in place.
 */
fun <T> p_2.m(factory: () -> T) = createNode(factory)
fun p_2.g0() = useNode()
fun p_2.X() = startReusableNode()

/** The recompose block of a restart scope: setting it hands the block to updateScope. */
var m0_2.d: (p_2, Int) -> Unit
    get() = throw UnsupportedOperationException("a restart scope's block can only be set")
    set(block) = updateScope(block)
