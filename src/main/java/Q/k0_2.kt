// Compose runtime's CompositionLocal under its shortened name.
package Q

/**
 * Names a composition local of any value type.
 */
typealias k0_2 = androidx.compose.runtime.CompositionLocal<*>
