/*
 * On API 29 and above, these view operations call the View methods directly, overriding the
 * parent's versions that guard against NoSuchMethodError. Alpha and visibility changes go through
 * the transition-specific View setters and getters.
 */
package app.transition;

import android.graphics.Matrix;
import android.view.View;

public final class ViewUtilsApi29
extends ViewUtilsImpl {

    @Override
    public final float getTransitionAlpha(View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public final void setLeftTopRightBottom(View view, int n, int n2, int n3, int n4) {
        // Sets all four bounds in one call; for example, 10, 20, 110, 70 gives a view 100 wide and
        // 50 tall.
        view.setLeftTopRightBottom(n, n2, n3, n4);
    }

    @Override
    public final void setTransitionAlpha(View view, float f) {
        view.setTransitionAlpha(f);
    }

    @Override
    public final void setTransitionVisibility(View view, int n) {
        view.setTransitionVisibility(n);
    }

    @Override
    public final void transformToGlobal(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    @Override
    public final void transformToLocal(View view, Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }
}
