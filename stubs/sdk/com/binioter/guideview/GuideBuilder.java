/* Stand-in for GuideView's GuideBuilder (com.binioter.guideview), not served: configures a Guide. Short names as the callers use them. */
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

    /** setTargetView. */
    public GuideBuilder s(View view) { targetView = view; return this; }

    /** setAlpha of the dark overlay, 0 to 255. */
    public GuideBuilder c(int alpha) { this.alpha = alpha; return this; }

    /** setHighTargetGraphStyle: 0 rounded rectangle, 1 circle. */
    public GuideBuilder i(int style) { graphStyle = style; return this; }

    /** setHighTargetCorner in px. */
    public GuideBuilder h(int corner) { this.corner = corner; return this; }

    /** setAutoDismiss: a tap anywhere closes the guide. */
    public GuideBuilder d(boolean autoDismiss) { this.autoDismiss = autoDismiss; return this; }

    /** setOverlayTarget: the target is dimmed too instead of cut out. */
    public GuideBuilder r(boolean overlayTarget) { this.overlayTarget = overlayTarget; return this; }

    /** setOutsideTouchable: touches pass through the overlay. */
    public GuideBuilder q(boolean touchable) { outsideTouchable = touchable; return this; }

    /** setOnVisibilityChangedListener. */
    public GuideBuilder p(OnVisibilityChangedListener listener) { this.listener = listener; return this; }

    /** addComponent. */
    public GuideBuilder a(Component component) { components.add(component); return this; }

    /** createGuide. */
    public Guide b() { return new Guide(this); }
}
