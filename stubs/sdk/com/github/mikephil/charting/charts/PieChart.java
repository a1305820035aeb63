/* Stand-in for MPAndroidChart's PieChart (com.github.mikephil.charting.charts), not served: only bound as a view; nothing draws data into it. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PieChart extends View {
    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
