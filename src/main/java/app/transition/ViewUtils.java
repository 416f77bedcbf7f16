/*
 * Selects the platform-specific view helper once, when the class loads. On API 29 and above it
 * uses ViewUtilsApi29, and below that ViewUtilsImpl. Static entry points such as
 * setLeftTopRightBottom forward to whichever IMPL is current. It also creates a Float property
 * named translationAlpha for use elsewhere.
 */
package app.transition;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public abstract class ViewUtils {
	public static final ViewProperty translationAlphaProperty;
	/**
	 * Public and not final, so any caller can replace the implementation after class
	 * initialization.
	 */
	public static ViewUtilsImpl IMPL;
	
	
	static {
		
		int INT = Build.VERSION.SDK_INT;
		
		if(INT >= 29) {
			IMPL = new ViewUtilsApi29();
		}
		
		else {
			IMPL = new ViewUtilsImpl();
		}
		
		translationAlphaProperty = new ViewProperty(Float.class,"translationAlpha",5);
		
		new ViewProperty(Rect.class, "clipBounds",6);
	}
	
	
	public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
		IMPL.setLeftTopRightBottom(view, left, top, right, bottom);
	}
}
