package app.animation2

import Bb.F_2
import X2.i_2
import n3.h
import q.N_2
import q.i0_2
import q.k_2
import q.v_2
import t.P_2
import t.Y_2
import t.a0_2
import t.b_2
import t.l_2
import t.m0_2

class FlingAnimator(
    private val density: h,
    private val decaySpec: v_2<Float>,
    private val springSpec: N_2<Float>
) : P_2 {

    private val scrollScheme: a0_2 = androidx.compose.foundation.gestures.a_2.b

    /**
     * Returns the velocity that settle reports as left over, or 0 when the whole fling was used.
     */
    override suspend fun a(scope: m0_2, initialVelocity: Float): Float {
        return settle(scope, initialVelocity, t.f.i)
    }

    /**
     * Flings [scope] by [offset] with the given [velocity].
     *
     * If either [offset] or [velocity] is zero, an animation state for them is returned
     * right away. Otherwise a decay fling is used when the decay from [velocity] covers
     * at least [offset], and a spring fling with [springSpec] otherwise.
     *
     * @param animator The [FlingAnimator] whose specs are used.
     * @param scope The [Y_2] that performs the scrolling.
     * @param offset The distance to fling.
     * @param velocity The velocity of the fling gesture.
     * @param onDelta A callback invoked on each movement step during the fling.
     *
     * @return The animation state after the fling.
     */
    suspend fun runFling(
        animator: FlingAnimator,
        scope: Y_2,
        offset: Float,
        velocity: Float,
        onDelta: FloatSubtractor
    ): k_2<Float, *> {
        // If the distance or the velocity is zero, there is nothing to animate, so a state is
        // built directly from the two values.
        if (Math.abs(offset) == 0.0f || Math.abs(velocity) == 0.0f)
            return q.b(offset, velocity)

        val decay = animator.decaySpec
        val converter = i0_2.a
        // The decay is tried first. If the decay from this velocity covers 800 and the offset is
        // 300, decay is used. If it covers only 200, the spring animation has to reach the offset
        // instead.
        val strategy = if (
            Math.abs(decay.a.p(0.0f, velocity)) >= Math.abs(offset)) {
            i_2(
                29,
                decay
            )
        } else (
                b_2(
                    1,
                    animator.springSpec
                )
                )
        // The cast assumes every strategy returns a FlingResult. Only its state is passed on and
        // its remaining distance is dropped.
        return (strategy.c(scope, offset, velocity, onDelta) as FlingResult).state
    }

    /**
     * Runs the fling in the context of [scrollScheme] and reports a zero delta to
     * [onDelta] once it has finished.
     *
     * @param scope The scope used to perform the scrolling.
     * @param velocity The initial velocity of the fling.
     * @param onDelta The callback that receives the scrolled amounts.
     *
     * @return The [FlingResult] of the fling.
     */
    suspend fun animateStep(
        scope: Y_2,
        velocity: Float,
        onDelta: (Float) -> Unit
    ): FlingResult {
        val flingBlock = l_2(this, velocity, onDelta, scope, null)
        val result = F_2.G(scrollScheme, flingBlock) as FlingResult
        // A zero delta is sent only after the scroll block has returned, so it always comes last.
        onDelta(0.0f)
        return result
    }

    suspend fun settle(
        scope: Y_2,
        velocity: Float,
        onDelta: (Float) -> Unit
    ): Float {
        val result: FlingResult = animateStep(scope, velocity, onDelta)
        val remaining: Float = result.remaining
        val state = result.state
        // A nonzero remainder means the fling stopped short, so the state's velocity is passed on.
        // A fully used fling reports 0.
        return if (remaining != 0.0f) {
            (state.b() as Number).toFloat()
        } else {
            0.0f
        }
    }

    /**
     * equals and hashCode use the same three fields, so animators that are equal also hash
     * equally.
     */
    override fun equals(other: Any?): Boolean {
        return (other is FlingAnimator) && (other.springSpec == springSpec)
                && (other.decaySpec == decaySpec && other.density == density)
    }

    override fun hashCode(): Int {
        return density.hashCode() + 31 * (decaySpec.hashCode() + 31 * springSpec.hashCode())
    }
}
