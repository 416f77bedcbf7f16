/*
 * Map view that copies its own zoom level into Compose snapshot state and animates the camera to
 * given points. Each draw pass updates zoomState, so Compose readers and invokeWithZoomLevel see
 * the current level. loadingState is exposed read-only through getLoading, and cityTitle is a
 * plain holder field.
 */
package ir.melmevik.presentation.ui.common.map;

import state.MutableIntStateImpl;
import state.ReadableState;
import state.SnapshotValueState;
import state.StructuralEqualityPolicy;

import snapshot.SnapshotStates;

import mapapi.IMapController;

import maputil.GeoPoint;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import mapviews.MapController;
import mapviews.MapView;

import functions.Function1;

import kotlinjvm.Intrinsics;

public final class CustomMapView extends MapView {
    public String cityTitle;
    /**
     * Starts at 18 and keeps that value until the first dispatchDraw copies in the view's real
     * zoom level.
     */
    public final MutableIntStateImpl zoomState = new MutableIntStateImpl(18);
    public final SnapshotValueState loadingState = SnapshotStates.mutableStateOf(Boolean.FALSE, StructuralEqualityPolicy.INSTANCE);

    public CustomMapView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final void moveToPoint(GeoPoint geoPoint, Integer num) {
        Intrinsics.checkNotNullParameter(geoPoint, "point");
        IMapController controller = getController();
        // A null num passes a null zoom to animateTo; an int such as 15 is widened to 15.0.
        Double valueOf = num != null ? Double.valueOf(num.intValue()) : null;
        Long lValueOf = 1000L;
        ((MapController) controller).animateTo(geoPoint, valueOf, lValueOf);
    }

    public final void invokeWithZoomLevel(Function1 block) {
        block.invoke(this.zoomState.getIntValue());
    }

    public final ReadableState getLoading() {
        return this.loadingState;
    }

    @Override // mapviews.MapView, android.view.View, android.view.ViewGroup
    public final void dispatchDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "c");
        super.dispatchDraw(canvas);
        // The zoom is compared first, so a draw pass with an unchanged zoom makes no state write.
        if (getZoomLevel() != this.zoomState.getIntValue()) {
            this.zoomState.setIntValue(getZoomLevel());
        }
    }

    public final String getCityTitle() {
        return this.cityTitle;
    }

    public final void setCityTitle(String str) {
        this.cityTitle = str;
    }
}
