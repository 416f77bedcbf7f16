// Compose runtime's MutableIntState under its shortened name, with its shortened members.
package Q

/**
 * Reads and writes the Int held by a snapshot int state, as Q.d.K creates it.
 */
typealias b0_2 = androidx.compose.runtime.MutableIntState

/** intValue. */
fun b0_2.j(): Int = intValue

/** intValue = value. */
fun b0_2.k(value: Int) {
    intValue = value
}
