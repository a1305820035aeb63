/*
 * Returns a view's top-left or bottom-right corner as {x, y} window pixels.
 */
package com.garlanix.tg.teacher.widget;

import android.view.View;

/**
 * desc   : 获取view在窗口位置接口
 */
public interface LocationInterface {

    int[] getBottomRightLocation(View targetView);

    int[] getTopLeftLocation(View targetView);
}
