/*
 * Zero-argument map-button callback that changes a CustomMapView's zoom by one level through the
 * map's controller.
 */
package app.map2;

import Lc.f;

import bb.B_2;

import ir.bravifen.melmevik.compose.openStreetMap.base.CustomMapView;

import qb.a_2;

public final class ZoomAction implements a_2 {
    public final CustomMapView map;
    public final int mode;

    public ZoomAction(final CustomMapView map, final int mode) {
        this.mode = mode;
        this.map = map;
    }

    // Mode 0 zooms in by one level around the view centre, any other mode zooms out.
    @Override
    public final Object invoke() {
        switch(mode) {
            case 0:
                // The controller is cast to f. A null controller turns the call into a no-op.
                final f controller = (f)this.map.getController();
                if (controller != null) {
                    final CustomMapView view = controller.a;
                    // The pivot is the view centre, computed with integer division. For example, a
                    // 1081-pixel-wide view pivots at x 540. The target is the current level plus
                    // 1.0, and no clamping happens here.
                    controller.d(view.getZoomLevelDouble() + 1.0, view.getWidth() / 2, view.getHeight() / 2);
                }
                return B_2.a;
            default:
                final f controller2 = (f)this.map.getController();
                if (controller2 != null) {
                    final CustomMapView view2 = controller2.a;
                    // Works the same as mode 0 but lowers the level by 1.0 around the same centre
                    // pivot.
                    controller2.d(view2.getZoomLevelDouble() - 1.0, view2.getWidth() / 2, view2.getHeight() / 2);
                }
                return B_2.a;
        }
    }
}
