/*
 * Fallback view helper for API levels below 29. Each method tries the View call once. On
 * NoSuchMethodError it clears the matching static flag, and every later call becomes a silent
 * no-op for the rest of the process. The flags are static, so one failure disables that operation
 * for every instance. Visibility on API 28 is handed to ViewUtilsBase instead.
 */
package app.transition;

import android.graphics.Matrix;
import android.os.Build;
import android.view.View;

import compat.ViewUtilsBase;

public class ViewUtilsImpl extends ViewUtilsBase {
    /**
     * All four flags start true, so the first call of each operation always attempts the real View
     * method.
     */
    public static boolean sTransformMatrixToGlobalAvailable = true;
    public static boolean sTransformMatrixToLocalAvailable = true;
    public static boolean sLeftTopRightBottomAvailable = true;
    public static boolean sTransitionVisibilityAvailable = true;

    public void setLeftTopRightBottom(View view, int n, int n2, int n3, int n4) {
        if (sLeftTopRightBottomAvailable) {
            try {
                view.setLeftTopRightBottom(n, n2, n3, n4);
                return;
            }
            catch (NoSuchMethodError noSuchMethodError) {
                // After this the flag stays false; for example, a second setLeftTopRightBottom
                // call returns at once and leaves the view's bounds unchanged.
                sLeftTopRightBottomAvailable = false;
                return;
            }
        }
    }

    public void transformToGlobal(View view, Matrix matrix) {
        if (sTransformMatrixToGlobalAvailable) {
            try {
                view.transformMatrixToGlobal(matrix);
                return;
            }
            catch (NoSuchMethodError noSuchMethodError) {
                sTransformMatrixToGlobalAvailable = false;
                return;
            }
        }
    }

    public void transformToLocal(View view, Matrix matrix) {
        if (sTransformMatrixToLocalAvailable) {
            try {
                view.transformMatrixToLocal(matrix);
                return;
            }
            catch (NoSuchMethodError noSuchMethodError) {
                sTransformMatrixToLocalAvailable = false;
                return;
            }
        }
    }

    @Override
    public void setTransitionVisibility(View view, int n) {
        // Exactly API 28 takes the ViewUtilsBase path and never touches
        // sTransitionVisibilityAvailable; any other level below 29 uses the guarded direct call.
        if (Build.VERSION.SDK_INT == 28) {
            super.setTransitionVisibility(view, n);
            return;
        }
        if (sTransitionVisibilityAvailable) {
            try {
                view.setTransitionVisibility(n);
                return;
            }
            catch (NoSuchMethodError noSuchMethodError) {
                // Only NoSuchMethodError is caught; any other error from setTransitionVisibility
                // propagates to the caller.
                sTransitionVisibilityAvailable = false;
                return;
            }
        }
    }
}
