// Compose runtime's MutableState under its shortened name.
package Q

/**
 * Names a snapshot state whose value may be of any type, including null.
 */
typealias W_2 = androidx.compose.runtime.MutableState<Any?>
