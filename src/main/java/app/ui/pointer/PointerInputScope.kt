/*
 * Gives a pointer handler coroutine its density conversions, touch-target padding, pass waiting
 * and timeouts, all backed by one PointerOwner. Density work is forwarded to the owner, while
 * awaitPass parks a continuation in pendingContinuation together with the requested pass.
 * runWithTimeout starts a job on the owner's coroutine scope that fails whichever continuation is
 * parked when the delay ends. resumeWith removes this scope from owner.pointerHandlers and then
 * passes the result on to the wrapped continuation.
 */
package app.ui.pointer

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class PointerInputScope(
    val owner: PointerOwner,
    val continuation: CancellableContinuation<Any?>
) : Density, Continuation<Any?> {
    var pass: PointerEventPass = PointerEventPass.Main
    var pendingContinuation: CancellableContinuation<Any?>? = null

    override val context: CoroutineContext
        get() = EmptyCoroutineContext
    /**
     * Removal happens under a lock on the shared handler list and before resuming, so the resumed
     * caller never runs while this scope is still registered.
     */
    override fun resumeWith(result: Result<Any?>) {
        // Unregister this handler from the owner before resuming the caller.
        synchronized(owner.pointerHandlers) {
            owner.pointerHandlers.remove(this)
        }
        continuation.resumeWith(result)
    }

    val densityDelegate: PointerOwner = owner

    // Padding on each side needed to grow the owner's size to the minimum touch target size.
    val center: Size
        get() {
            val bounds = getNodeState().minimumTouchTargetSize
            val position = with(owner) { bounds.toSize() }

            val size = owner.size

            // Example: a 48x48 minimum touch target on a 40x30 owner gives (48-40)/2 = 4 and
            // (48-30)/2 = 9; an owner already larger than the target clamps to 0.
            val width = Math.max(0.0f, position.width - size.width.toInt()) / 2.0f
            val height = Math.max(0.0f, position.height - size.height.toInt()) / 2.0f
            return Size(width, height)
        }

    override val density: Float
        get() = densityDelegate.density

    override val fontScale: Float
        get() = densityDelegate.fontScale

    override fun Dp.toPx(): Float {
        // Computed directly as density times the dp value, e.g. 10.dp at density 2.5 gives 25f;
        // Float.toDp below is its inverse.
        return densityDelegate.density * value
    }

    override fun Float.toSp(): TextUnit {
        return with(densityDelegate) { this@toSp.toSp() }
    }

    override fun TextUnit.toDp(): Dp {
        return with(densityDelegate) { this@toDp.toDp() }
    }

    override fun Dp.toSp(): TextUnit {
        return with(densityDelegate) { this@toSp.toSp() }
    }

    override fun Dp.roundToPx(): Int {
        return with(densityDelegate) { this@roundToPx.roundToPx() }
    }

    override fun Int.toDp(): Dp {
        return with(densityDelegate) { this@toDp.toDp() }
    }

    override fun Float.toDp(): Dp {
        return (this / densityDelegate.density).dp
    }

    fun getNodeState(): ViewConfiguration {
        return owner.requireLayoutNode().viewConfiguration
    }

    /**
     * Only stores the pass and the continuation; the coroutine stays suspended until something
     * resumes pendingContinuation, and a later call overwrites both.
     */
    suspend fun awaitPass(pass: PointerEventPass): Any? =
       suspendCancellableCoroutine<Any?> { c ->
            this.pass = pass
            pendingContinuation = c
        }

    override fun DpSize.toSize(): Size {
        return with(densityDelegate) { this@toSize.toSize() }
    }

    override fun TextUnit.toPx(): Float {
        return with(densityDelegate) { this@toPx.toPx() }
    }

    override fun Size.toDpSize(): DpSize {
        return with(densityDelegate) { this@toDpSize.toDpSize() }
    }

    suspend fun runWithTimeout(timeMillis: Long, block: suspend PointerInputScope.() -> Any?): Any? {
        // With a zero or negative time, any continuation already parked by awaitPass is failed at
        // once, before the block starts.
        if (timeMillis <= 0L) {
            val cancellableContinuation = pendingContinuation
            cancellableContinuation?.resumeWithException(
                PointerEventTimeoutCancellationException(timeMillis)
            )
        }

        // Fails whatever continuation is in pendingContinuation when the delay ends, so the
        // timeout surfaces inside the awaitPass call waiting at that moment.
        val timeoutJob = owner.coroutineScope.launch {
            delay(timeMillis)
            pendingContinuation?.resumeWithException(PointerEventTimeoutCancellationException(timeMillis))
        }

        return try {
            block.invoke(this)
        } finally {
            // Cancelling in finally stops the timer whether the block returns or throws, so it
            // cannot fail a later awaitPass.
            timeoutJob.cancel(CancellationReason.instance)
        }
    }

    /**
     * Only the timeout exception becomes null; any other failure still propagates.
     */
    suspend fun runWithTimeoutOrNull(timeMillis: Long, block: suspend PointerInputScope.() -> Any?): Any? {
        return try {
            runWithTimeout(timeMillis, block)
        } catch (e: PointerEventTimeoutCancellationException) {
            null
        }
    }
}
