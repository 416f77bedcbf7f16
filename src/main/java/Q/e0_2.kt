// Compose runtime's MutableState, as mutableStateOf (Q.d.L) gives it, under its shortened name.
package Q

/**
 * Names the nullable-valued state that Q.d.L returns.
 */
typealias e0_2 = androidx.compose.runtime.MutableState<Any?>
