/*
 * One shared, mutable limit for every reader, which stays 0f until something assigns it.
 */
package limits

/** The envelope's weight limit, in kilograms, as the package validation reply sets it. */
object WeightLimits {
    var maxWeight: Float = 0f
}
