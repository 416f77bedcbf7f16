// Compose geometry's Offset members under their shortened holder name, on an Offset's packed
// value (x in the high 32 bits, y in the low 32 bits, each a float's bits).
package i0

/**
 * Example: 0x3F80000040000000 gives d = 1.0 and e = 2.0; toInt keeps only the low 32 bits of each
 * part.
 */
object c_2 {
    /** Offset.x. */
    @JvmStatic
    fun d(offset: Long): Float = Float.fromBits((offset shr 32).toInt())

    /** Offset.y. */
    @JvmStatic
    fun e(offset: Long): Float = Float.fromBits((offset and 0xFFFFFFFFL).toInt())
}
