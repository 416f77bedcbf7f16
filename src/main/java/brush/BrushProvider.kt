package brush

/**
 * The mode number picks what invoke returns; one class serves two lambdas.
 */
class BrushProvider(private val brush: Brush, private val mode: kotlin.Int) : () -> Any? {
    // Mode 0 yields the brush's alpha, any other mode the brush itself
    override fun invoke(): Any? {
        when (mode) {
            0 -> return brush.getAlpha()
            else -> return brush
        }
    }
}
