/* Stand-in for GuideView's Component (com.binioter.guideview), not served: a view shown next to the highlighted target. Short names as the implementers use them. */
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {
    /** getView. */
    View b(LayoutInflater inflater);

    /** getAnchor: 1 left of, 2 above, 3 right of, 4 below, 5 over the target. */
    int a();

    /** getFitPosition: 16 start, 32 end, 48 centre edge alignment with the target. */
    int c();

    /** getXOffset in dp. */
    int d();

    /** getYOffset in dp. */
    int e();
}
