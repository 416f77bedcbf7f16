package app.animation2

import kotlin.jvm.internal.Ref
import q.N_2
import q.e
import q.g
import q.i_2
import q.k
import q.k_2
import q.v_2
import t.Y_2

object FlingAnimations {

    internal val maxFlingVelocity = 400f

    /**
     * Runs a decay animation on [animationState] and scrolls [scope] by each step,
     * stopping once the animated value reaches [targetOffset].
     *
     * @param scope The [Y_2] used to apply each delta.
     * @param targetOffset The distance at which the animation is stopped.
     * @param animationState The state the decay animation starts from.
     * @param decaySpec The decay animation specification.
     * @param onScroll A callback invoked with the consumed amount of each step.
     *
     * @return The part of [targetOffset] that was not scrolled, together with [animationState].
     */
    internal suspend fun flingWithDecay(
        scope: Y_2,
        targetOffset: Float,
        animationState: k_2<Float, *>,
        decaySpec: v_2<Float>,
        onScroll: (Float) -> Unit
    ): FlingResult {
        // consumed holds the animated value already applied, so each step scrolls only the
        // difference. For example, values of 30 and then 45 scroll 15.
        val consumed = Ref.FloatRef()
        val sequential = (animationState.b() as Number).toFloat() != 0.0f
        val block: (i_2<Float, *>) -> Unit = step@{ animation ->
            val valueState = animation.e
            val absValue = Math.abs(((valueState.value) as Number).toFloat())
            val absTarget = Math.abs(targetOffset)
            // Once the value reaches or passes the target, it is clamped so the scroll never
            // overshoots. For example, target 100, value 112 and consumed 90 scroll 10.
            if (absValue >= absTarget) {
                val clamped =
                    clampToTarget(targetValue = targetOffset, value = ((valueState.value) as Number).toFloat())
                val delta =
                    clamped - consumed.element
                val consumedDelta = scope.a(delta)
                onScroll.invoke(consumedDelta)
                val remainder = Math.abs(delta - consumedDelta)
                // A gap of up to 0.5 between the requested and the accepted scroll counts as fully
                // consumed.
                if (remainder > 0.5f) {
                    animation.a()
                }
                animation.a()
                // consumed follows the animated value rather than what scope accepted, so the
                // remainder below measures the distance the animation covered.
                consumed.element = clamped
                return@step
            }
            val delta =
                ((valueState.value) as Number).toFloat() - consumed.element
            val consumedDelta = scope.a(delta)
            onScroll.invoke(consumedDelta)
            val remainder = Math.abs(delta - consumedDelta)
            if (remainder > 0.5f) {
                animation.a()
            }

            consumed.element = ((valueState.value) as Number).toFloat()
        }

        animationState.e(decaySpec, sequential, block)

        // For example, a target of 100 with a decay that ends at 60 leaves 40.
        val remaining =
            targetOffset - consumed.element

        return FlingResult(remaining, animationState)
    }

    /**
     * Animates [animationState] to [targetOffset] with [animationSpec] and scrolls [scope]
     * by each step, keeping the animated value within [boundOffset].
     *
     * @param scope The [Y_2] used to apply each delta.
     * @param targetOffset The value the animation runs to.
     * @param boundOffset The value the animated value is kept within.
     * @param animationState The state the animation starts from.
     * @param animationSpec The animation specification.
     * @param onScroll A callback invoked with the consumed amount of each step.
     *
     * @return The part of [targetOffset] that was not scrolled, together with the final state.
     */
    internal suspend fun flingToTarget(
        scope: Y_2,
        targetOffset: Float,
        boundOffset: Float,
        animationState: k_2<Float, *>,
        animationSpec: N_2<Float>,
        onScroll: (Float) -> Unit
    ): FlingResult {
        val consumed = Ref.FloatRef()
        // Read before the animation runs, so it can cap the final velocity on line 442.
        val initialVelocity = (animationState.b() as Number).toFloat()
        val sequential = (animationState.b() as Number).toFloat() != 0.0f
        // Values are clamped to boundOffset, not targetOffset. consumed adds only what scope
        // accepted, so remaining counts scroll that was refused.
        val block: (i_2<Float, *>) -> Unit = { animation ->
            val clamped = clampToTarget(
                targetValue = boundOffset,
                value = (animation.e.value as Number).toFloat()
            )
            val delta = clamped - consumed.element
            val consumedDelta = scope.a(delta)
            onScroll.invoke(consumedDelta)
            if ((Math.abs(delta - consumedDelta) > 0.5f) || (clamped != (animation.e.value as Number).toFloat())) {
                animation.a()
            }
            consumed.element += consumedDelta
        }
        animationState.g(
            targetOffset,
            animationSpec,
            sequential,
            block
        )
        // The final velocity cannot exceed the initial one in its own direction, and a zero
        // initial velocity gives 0. For example, initial 500 and final 620 give 500, while final
        // -20 stays -20.
        val clampedVelocity = clampToTarget(
            targetValue = initialVelocity,
            value = (animationState.b() as Number).toFloat()
        )
        val remaining = targetOffset - consumed.element
        val settledState = animationState.k(
            velocity = clampedVelocity
        )
        return FlingResult(remaining, settledState)
    }

    /**
     * Caps value at targetValue on targetValue's side of zero, and a zero target always gives 0.
     * For example, (120, 100) gives 100, (-130, -100) gives -100, (50, 100) gives 50 and (-30,
     * 100) gives -30.
     */
    fun clampToTarget(
        value: Float,
        targetValue: Float
    ): Float {
        return if (targetValue == 0.0f) 0.0f
        else if (if (targetValue > 0.0f) value > targetValue else value < targetValue) targetValue else value
    }
}
