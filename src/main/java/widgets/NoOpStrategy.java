/*
 * Stateless strategy that acts as a pass-through Drawer, a ScrollEffect that reports disabled, and
 * a Shape whose outline overhangs its size by a padding. Only createOutline reads mode.
 * ObserverNode and ChildObserverNode use instances with distinct modes as identity keys.
 */
package widgets;

import kotlin.Unit;
import callbacks.CallbackRef;
import coroutines.ContinuationCallback;
import flinging.FlingTask;
import flinging.ScrollDispatcher;
import geometry.Offset;
import geometry.Rect;
import geometry.Sizes;
import markers.CoroutineMarker;
import modifier.Modifier;
import modifier.Modifiers;
import node.DrawingScope;
import shapes.Outline;
import shapes.RectOutline;
import shapes.Shape;
import units.Density;
import units.LayoutDirection;

public final class NoOpStrategy implements Drawer, ScrollEffect, Shape {
    public static final NoOpStrategy NONE = new NoOpStrategy(0);
    public static final NoOpStrategy ALT = new NoOpStrategy(1);
    /**
     * Mode 3 extends the outline vertically; every other value extends it horizontally.
     */
    public final int mode;

    public NoOpStrategy(int i) {
        this.mode = i;
    }

    @Override
    public Modifier getModifier() {
        return Modifiers.EMPTY;
    }

    @Override
    public Object performFling(long j, FlingTask flingTask, ContinuationCallback continuation) {
        // The new FlingTask copies the owner from the given task, takes the caller's continuation,
        // and gets its velocity before the first step runs.
        FlingTask task = new FlingTask(flingTask.owner, continuation);
        task.velocity = j;
        Unit unit = Unit.INSTANCE;
        Object result = task.invokeSuspend(unit);
        // A suspended run hands the suspension marker back, so the caller suspends too; otherwise
        // the fling has finished and Unit is returned.
        if (result == CoroutineMarker.COROUTINE_SUSPENDED) {
            return result;
        }
        return unit;
    }

    @Override
    public void draw(DrawingScope scope) {
        scope.drawContent();
    }

    @Override
    public long performScroll(long j, int i, CallbackRef callback) {
        // The callback target must be a ScrollDispatcher. The dispatcher's own scrollSource and
        // flags are used for the dispatch.
        ScrollDispatcher dispatcher = (ScrollDispatcher) callback.target;
        long consumed = ScrollDispatcher.dispatch(dispatcher, dispatcher.scrollSource, j, dispatcher.flags);
        return new Offset(consumed).packed;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public Outline createOutline(long j, LayoutDirection direction, Density density) {
        switch (this.mode) {
            // Padding is OverscrollPadding.AMOUNT converted to pixels. With a 100 by 50 size and 8
            // px padding, mode 3 gives Rect(0, -8, 100, 58) and any other mode gives Rect(-8, 0,
            // 108, 50).
            case 3: {
                float padding = density.toPx(OverscrollPadding.AMOUNT);
                return new RectOutline(new Rect(0.0f, -padding, Sizes.width(j), Sizes.height(j) + padding));
            }
            default: {
                float padding = density.toPx(OverscrollPadding.AMOUNT);
                return new RectOutline(new Rect(-padding, 0.0f, Sizes.width(j) + padding, Sizes.height(j)));
            }
        }
    }
}
