/* Stand-in for GuideView's GuideBuilder (com.binioter.guideview), not served: configures a Guide. */
package com.binioter.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuideBuilder {
    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }

    final List<Component> components = new ArrayList<>();
    View targetView;
    int alpha = 255, corner, graphStyle;
    boolean autoDismiss = true, overlayTarget, outsideTouchable;
    OnVisibilityChangedListener listener;

    public GuideBuilder setTargetView(View view) { targetView = view; return this; }

    /** Alpha of the dark overlay, 0 to 255. */
    public GuideBuilder setAlpha(int alpha) { this.alpha = alpha; return this; }

    /** Component.ROUNDRECT or Component.CIRCLE. */
    public GuideBuilder setHighTargetGraphStyle(int style) { graphStyle = style; return this; }

    /** Corner radius in px. */
    public GuideBuilder setHighTargetCorner(int corner) { this.corner = corner; return this; }

    /** A tap anywhere closes the guide. */
    public GuideBuilder setAutoDismiss(boolean autoDismiss) { this.autoDismiss = autoDismiss; return this; }

    /** The target is dimmed too instead of cut out. */
    public GuideBuilder setOverlayTarget(boolean overlayTarget) { this.overlayTarget = overlayTarget; return this; }

    /** Touches pass through the overlay. */
    public GuideBuilder setOutsideTouchable(boolean touchable) { outsideTouchable = touchable; return this; }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) { this.listener = listener; return this; }

    public GuideBuilder addComponent(Component component) { components.add(component); return this; }

    public Guide createGuide() { return new Guide(this); }
}
