// Compose geometry's Size members under their shortened holder name, on a Size's packed value
// (width in the high 32 bits, height in the low 32 bits, each a float's bits).
package i0

/**
 * Example: the packed value 0x42C8000043480000 gives d (width) = 100.0 and b (height) = 200.0.
 */
object f {
    /** Size.width. */
    @JvmStatic
    fun d(size: Long): Float = Float.fromBits((size shr 32).toInt())

    /** Size.height. */
    @JvmStatic
    fun b(size: Long): Float = Float.fromBits((size and 0xFFFFFFFFL).toInt())
}
