/*
 * Android EdgeEffect subclass that resets pullDistance to zero before forwarding each onPull,
 * onAbsorb and onRelease call to the platform implementation. It stores the context's display
 * density as scale when created.
 */
package widgets;

import android.content.Context;
import android.widget.EdgeEffect;
import app.common.AppHelpers;

public final class TrackingEdgeEffect extends EdgeEffect {

    /**
     * Starts at zero and is set back to zero by each overridden call, so it reads zero after any
     * of them returns.
     */
    public float pullDistance;
    public final float scale;

    public TrackingEdgeEffect(Context context) {
        super(context);
        // Multiplying by 1 leaves the value unchanged, so scale equals the context's density, for
        // example 2.75 on a display with that density.
        this.scale = AppHelpers.createDensity(context).density * 1;
    }

    @Override // android.widget.EdgeEffect
    public final void onAbsorb(int i) {
        this.pullDistance = 0.0f;
        super.onAbsorb(i);
    }

    @Override // android.widget.EdgeEffect
    public final void onPull(float f, float f2) {
        this.pullDistance = 0.0f;
        super.onPull(f, f2);
    }

    @Override // android.widget.EdgeEffect
    public final void onRelease() {
        this.pullDistance = 0.0f;
        super.onRelease();
    }

    @Override // android.widget.EdgeEffect
    public final void onPull(float f) {
        this.pullDistance = 0.0f;
        super.onPull(f);
    }
}
