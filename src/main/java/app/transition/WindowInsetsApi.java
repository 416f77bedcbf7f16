/*
 * Static one-line wrappers around WindowInsets.Builder setters, builder constructors and a
 * RenderNode. None of them checks its arguments or the API level. Since WindowInsets.Builder and
 * RenderNode are public starting at API 29, callers must only reach these methods on such devices.
 */
package app.transition;

import android.graphics.Insets;
import android.graphics.RenderNode;
import android.view.WindowInsets;

public abstract class WindowInsetsApi {
	
	public static void applySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
		builder.setSystemGestureInsets(insets);
	}
	
	
	public static void applyMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
		builder.setMandatorySystemGestureInsets(insets);
	}
	
	
	public static void applyTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
		builder.setTappableElementInsets(insets);
	}
	
	
	public static RenderNode createRenderNode() {
		// The node is given a fixed debug name; every call returns a new node.
		return  new RenderNode("AndroidEdgeEffectOverscrollEffect");
	}
	
	
	public static WindowInsets.Builder createInsetsBuilder() {
		return new WindowInsets.Builder();
	}
	
	
	public static WindowInsets.Builder createInsetsBuilderFrom(WindowInsets insets) {
		// The builder starts from the values in the given insets, so only the insets set afterward
		// differ from the source.
		return new WindowInsets.Builder(insets);
	}
	
	
	public static void applyStableInsets(WindowInsets.Builder builder, Insets insets) {
		builder.setStableInsets(insets);
	}
	
	
	public static void applySystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
		builder.setSystemWindowInsets(insets);
	}
	
	
	public static void setRenderNodePosition(RenderNode renderNode, int width, int height) {
		// The left and top edges are pinned at zero; for example, width 300 and height 120 give
		// the bounds 0, 0, 300, 120.
		renderNode.setPosition(0, 0, width, height);
	}
}
