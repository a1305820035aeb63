/* Stand-in for GuideView's Component (com.binioter.guideview), not served: a view shown next to the highlighted target. */
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {
    int FIT_START = 16;
    int FIT_END = 32;

    int ANCHOR_LEFT = 1;
    int ANCHOR_TOP = 2;
    int ANCHOR_RIGHT = 3;
    int ANCHOR_BOTTOM = 4;

    int ROUNDRECT = 0;
    int CIRCLE = 1;

    View getView(LayoutInflater inflater);

    /** One of the ANCHOR_ values: where the view sits beside the target. */
    int getAnchor();

    /** One of the FIT_ values: which edge of the target the view lines up with. */
    int getFitPosition();

    /** In dp. */
    int getXOffset();

    /** In dp. */
    int getYOffset();
}
