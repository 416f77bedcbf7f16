/*
 * Modifier node that keeps a platform magnifier placed over its content. onPlaced stores the
 * coordinator in positionState, and getPosition reads the node's position from a lazily built
 * derived state. updatePosition adds the sizeProvider offset to that position, then creates, moves
 * or dismisses the magnifier. updateMagnifier builds it from the cached View and Density, and
 * updateSize reports each new size to onSizeChanged in Dp. onAttach creates the channel and
 * launches a job, draw offers Unit on that channel after drawing content, and onDetach dismisses
 * and drops the magnifier.
 */
package widgets;

import app.ui4.UiHelpers;
import kotlin.Unit;
import channels.EventChannel;
import channels.EventSink;
import compose.ComposeUtils;
import compose.MutableState;
import compose.ScopeKeys;
import compose.StateFlowHolder;
import conversions.SizeConversions;
import coroutine.context.CoroutineLaunchers;
import geometry.Offset;
import handlers.OffsetProvider;
import handlers.SizeListener;
import modifier.ModifierHolder;
import node.DrawNode;
import node.DrawingScope;
import node.NodeCoordinator;
import node.NodeUtils;
import node.PlacementAwareNode;
import node.PointerInputNode;
import node.ReadObserverNode;
import properties.PropertyReceiver;
import units.Density;
import units.DpSize;
import units.IntSize;

import android.view.View;

public final class MagnifierNode extends ModifierHolder implements PlacementAwareNode, DrawNode, PointerInputNode, ReadObserverNode {

    /**
     * Density and view are read from the node only while they are null, then reused on later
     * calls.
     */
    public Density density;
    public View view;
    public Magnifier magnifier;
    public SizeListener onSizeChanged;
    public StateFlowHolder sizeState;
    /**
     * Last size reported to onSizeChanged. It is null until the first report, so the first
     * updateSize call that has a magnifier and a density always reports.
     */
    public IntSize lastSize;
    public OffsetProvider sizeProvider;
    public EventChannel channel;

    public MagnifierFactory magnifierFactory;

    /**
     * Holds the latest NodeCoordinator from onPlaced, starting as null.
     */
    public final MutableState positionState;
    /**
     * Packed offset last sent to the magnifier, or the unspecified marker when no position
     * applies.
     */
    public long currentPosition;

    public MagnifierNode(OffsetProvider sizeProvider, SizeListener onSizeChanged, MagnifierFactory magnifierFactory) {
        this.sizeProvider = sizeProvider;
        this.onSizeChanged = onSizeChanged;
        this.magnifierFactory = magnifierFactory;
        this.positionState = ComposeUtils.createState(
                null,
                ScopeKeys.POLICY
        );
        // packed marker for an unspecified position
        this.currentPosition = 9205357640488583168L;
    }

    @Override
    public final void onPlaced(NodeCoordinator coordinator) {
        // Stored in a MutableState rather than a plain field, so readers of that state observe
        // each new placement.
        this.positionState.setValue(coordinator);
    }



    @Override
    public final void onReadsChanged() {
        // Registers read observation again with a fresh MagnifierCallbacks of kind 2 each time
        // reads change.
        NodeUtils.observeReads(this, new MagnifierCallbacks(this, 2));
    }

    @Override
    public final void draw(DrawingScope scope) {
        // Content is drawn first, then Unit is offered on the channel. Before onAttach the channel
        // is null and nothing is offered.
        scope.drawContent();
        EventSink value = this.channel;
        if (value != null) {
            value.offer(Unit.INSTANCE);
        }
    }

    @Override
    public final void collectProperties(PropertyReceiver receiver) {
        // Exposes POSITION_IN_ROOT_KEY through a MagnifierCallbacks of kind 1.
        receiver.set(MagnifierSupport.POSITION_IN_ROOT_KEY, new MagnifierCallbacks(this, 1));
    }

    @Override
    public final void onAttach() {
        // Read observation starts before the channel exists, and the job is launched only after
        // the channel is assigned.
        onReadsChanged();
        this.channel = UiHelpers.createChannel(
                0,
                7,
                null
        );
        CoroutineLaunchers.launch(this.getScope(), null, null, new MagnifierJobs(this, null, 2), 3);
    }

    @Override
    public final void onDetach() {
        // The magnifier must be a PlatformMagnifier for this cast. Clearing the field makes the
        // next updatePosition build a new one.
        Magnifier value = this.magnifier;
        if (value != null) {
            ((PlatformMagnifier) value).dismiss();
        }
        this.magnifier = null;
    }

    public final long getPosition() {
        // The derived state is built on the first call and reused afterwards.
        if (this.sizeState == null) {
            this.sizeState = ComposeUtils.derivedState(new MagnifierCallbacks(this, 0));
        }
        StateFlowHolder value = this.sizeState;
        // A null derived state yields the unspecified marker, which updatePosition treats as no
        // position.
        return value != null ? ((Offset) value.getValue()).packed : 9205357640488583168L;
    }

    public final void updateMagnifier() {
        // The old magnifier is dismissed before its replacement is created; view and density are
        // filled from the node only when still null.
        Magnifier value = this.magnifier;
        if (value != null) {
            ((PlatformMagnifier) value).dismiss();
        }
        View currentView = this.view;
        this.view = currentView == null ? NodeUtils.requireView(this) : currentView;
        Density currentDensity = this.density;
        this.density = currentDensity == null ? NodeUtils.requireLayoutNode(this).density : currentDensity;
        MagnifierFactory factory = this.magnifierFactory;
        View view = this.view;
        Density density = this.density;
        this.magnifier = factory.create(view, density);
        // Reports the new magnifier's size right away when it differs from lastSize.
        this.updateSize();
    }

    public final void updatePosition() {
        Density currentDensity = this.density;
        Density value;
        if (currentDensity == null) {
            value = NodeUtils.requireLayoutNode(this).density;
            this.density = value;
        } else {
            value = currentDensity;
        }
        // The offset is recomputed with the resolved density on every call, so sizeProvider may
        // give a different value each time.
        long offset = ((Offset) this.sizeProvider.invoke(value)).packed;

        if (UiHelpers.isSpecified(offset) && UiHelpers.isSpecified(this.getPosition())) {

            // Magnifier position is the node position plus the source offset. For example, (100,
            // 40) plus (20, 10) gives (120, 50).
            this.currentPosition = Offset.subtract(this.getPosition(), Offset.subtract(0L, offset));
            // The magnifier is created only when a specified position needs it and none exists,
            // including after onDetach cleared it.
            if (this.magnifier == null) {
                this.updateMagnifier();
            }

            Magnifier current = this.magnifier;
            if (current != null) {
                // The second argument is always the unspecified marker here.
                current.update(this.currentPosition, 9205357640488583168L);
            }
            this.updateSize();
        } else {
            // When either offset is unspecified, the magnifier is dismissed but kept. A later
            // specified position then updates it without calling updateMagnifier.
            this.currentPosition = 9205357640488583168L;
            Magnifier current = this.magnifier;
            if (current != null) {
                ((PlatformMagnifier) current).dismiss();
            }
        }
    }

    public final void updateSize() {
        Density density;
        IntSize size;
        long j;
        Magnifier value = this.magnifier;
        // Nothing happens until both a magnifier and a density exist, since the Dp conversion
        // needs the density.
        if (value != null && (density = this.density) != null) {
            PlatformMagnifier platform = (PlatformMagnifier) value;
            j = platform.getSize();
            size = this.lastSize;
            // The listener fires only when the packed size changes. Repeated calls with the size
            // already stored in lastSize notify once.
            if (size == null || j != size.packed) {
                SizeListener listener = this.onSizeChanged;
                long dpSize = density.toDpSize(SizeConversions.toSize(platform.getSize()));
                listener.invoke(new DpSize(dpSize));
                long newSize = platform.getSize();
                this.lastSize = new IntSize(newSize);
            }
        }
    }

}
