// Compose runtime's composable lambda under its shortened name.
package Y

/**
 * Names the runtime's tracked composable lambda, the kind that Y.f.b remembers.
 */
typealias a_2 = androidx.compose.runtime.internal.ComposableLambda
