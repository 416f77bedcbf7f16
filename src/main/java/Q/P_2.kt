// Compose runtime's snapshot mutation policies under their shortened holder name.
package Q

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

/**
 * Holds the structural equality policy for Q.d.L; under it, writing a value equal to the current
 * one counts as no change.
 */
object P_2 {
    /** structuralEqualityPolicy(): the policy mutableStateOf uses by default. */
    @JvmField
    val f: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}
