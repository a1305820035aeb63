/*
 * Builds a guide overlay that highlights one target view with a rounded cutout, adds a tip bubble
 * beside it and adds a confirm button that closes the overlay. Callers get a preset GuideBuilder
 * from guideBuilder(), then pass it to createGuide. createGuide reads the target's window y, puts
 * the tip above the target when there is room and below it otherwise, and stores the built Guide
 * so the button can dismiss it. Window positions come from getLocationInWindow through
 * LocationInterface.
 */
package com.garlanix.tg.teacher.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.binioter.guideview.Component;
import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.garlanix.tg.common.utils.SizeUtils;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.utils.PixelsTools;

/**
 * 工作台指引图封装
 */
public class GuideViewWorkbench implements LocationInterface {
    private Activity activity;
    private View targetView;
    /**
     * tips向下高度
     */
    private final int upTipsHeight = 94;
    /**
     * tips向上高度
     */
    private final int downTipsHeight = 83;
    private Guide guide;

    /**
     * 设置 目标view
     */
    public GuideViewWorkbench(Activity activity, View targetView) {
        this.activity = activity;
        this.targetView = targetView;
    }

    /**
     * 根据目标位置选择tips组件
     */
    Component createComponent(int visible, String tips) {
        // 如果tips的view的高度到达屏幕顶部 则向下
        if (exceedMaxHeight(visible)) {
            // Example at density 3: the threshold is 282 px, so a target whose top is at y 300
            // gets the tip above it, while y 200 gets the tip below.
            return new TipsUpComponent(tips);
        } else {
            return new TipsDownComponent(tips);
        }
    }

    /**
     * 创建指引图
     */
    public Guide createGuide(GuideBuilder builder, String text, String btnText) {
        // 目标view左上角的y轴坐标
        int visible = getTopLeftLocation(targetView)[1];
        // The y read above is only right after the target is laid out. Before layout it reads 0,
        // which picks TipsDownComponent. Components are added before builder.createGuide(). The
        // 我知道了 lambda reads the guide field at click time, so it sees the guide assigned below.
        // Its offsetY is 0 or the raw 83, so KnowComponent.getYOffset() returns 25 or 108.
        builder.addComponent(createComponent(visible, text));
        // 最后一个节点加上确认框组件
        builder.addComponent(new KnowComponent(() -> guide.dismiss(), exceedMaxHeight(visible) ? 0 : downTipsHeight, btnText));

        // 创建指引图
        guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(true);
        return guide;
    }

    /**
     * 目标view上方的空间是否超过tips的高度
     */
    boolean exceedMaxHeight(int visible) {
        // The comparison is strictly greater, so a top exactly at the threshold counts as too
        // little room.
        return visible > SizeUtils.dp2px((float) upTipsHeight);
    }

    /**
     * @param targetView 目标view
     * @return 返回target-view 右下角的位置(在整个窗口的位置)
     */
    @Override
    public int[] getBottomRightLocation(View targetView) {
        int[] location = new int[2];
        targetView.getLocationInWindow(location);
        // Example: a 200x100 view at window (40, 300) returns (240, 400). Each call returns a new
        // array.
        location[0] += targetView.getWidth();
        location[1] += targetView.getHeight();
        return location;
    }

    /**
     * @param targetView 目标view
     * @return 返回target-view 左上角的位置(在整个窗口的位置)
     */
    @Override
    public int[] getTopLeftLocation(View targetView) {
        int[] location = new int[2];
        targetView.getLocationInWindow(location);
        return location;
    }

    /**
     * 通用配置
     */
    public GuideBuilder guideBuilder() {
        GuideBuilder builder = new GuideBuilder();
        // Alpha 150 of 255 dims the screen. With auto-dismiss off, the KnowComponent click that
        // calls dismiss() is the close path set up here.
        builder.setTargetView(targetView)//设置目标view
                .setAlpha(150)
                .setHighTargetGraphStyle(Component.ROUNDRECT)
                .setHighTargetCorner(24)
                .setAutoDismiss(false)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);
        return builder;
    }

    /**
     * 计算y轴坐标超出可见区域(屏幕高度减去50dp)的距离
     */
    public int viewVisible(int topLeftLocation) {
        // The result is negative while the top is above the cut-off. Example: with 2000 px of
        // screen height and 150 px for 50 dp, a top at 1900 returns 50 and a top at 1800 returns
        // -50.
        return topLeftLocation - (PixelsTools.getHeightPixels(activity) - SizeUtils.dp2px(50.0f));
    }

    /**
     * tips top
     */
    static class TipsUpComponent implements Component {
        private final String tips;

        public TipsUpComponent(String tips) {
            this.tips = tips;
        }

        @Override
        public View getView(LayoutInflater layoutInflater) {
            RelativeLayout upComponent = (RelativeLayout) layoutInflater.inflate(R.layout.guide_tip_up, null);
            TextView tvTips = upComponent.findViewById(R.id.tv_tips);
            ImageView backgroud = upComponent.findViewById(R.id.iv_background);
            tvTips.setText(tips);
            // 不限制尺寸测量文字宽度, 背景宽度随文字调整
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            tvTips.measure(widthSpec, widthSpec);
            // 获取view的宽
            int width = tvTips.getMeasuredWidth();
            ViewGroup.LayoutParams video_content_layout = backgroud.getLayoutParams();
            // Example at density 3: 300 px of text gives a 390 px background.
            video_content_layout.width = width + SizeUtils.dp2px(30.0f);
            backgroud.setLayoutParams(video_content_layout);
            return upComponent;
        }

        @Override
        public int getAnchor() {
            // Anchored to the target's top, so this bubble sits above it. It is chosen when
            // exceedMaxHeight finds room.
            return ANCHOR_TOP;
        }

        @Override
        public int getFitPosition() {
            return FIT_END;
        }

        @Override
        public int getXOffset() {
            return 0;
        }

        @Override
        public int getYOffset() {
            return 0;
        }
    }

    /**
     * tips bottom
     */
    static class TipsDownComponent implements Component {
        private final String tips;

        public TipsDownComponent(String tips) {
            this.tips = tips;
        }

        @Override
        public View getView(LayoutInflater layoutInflater) {
            RelativeLayout downComponent = (RelativeLayout) layoutInflater.inflate(R.layout.guide_tip_down, null);
            TextView tvTips = downComponent.findViewById(R.id.tv_tips);
            ImageView backgroud = downComponent.findViewById(R.id.iv_background);
            tvTips.setText(tips);
            // 不限制尺寸测量文字宽度, 背景宽度随文字调整
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            tvTips.measure(widthSpec, widthSpec);
            // 获取view的宽
            int width = tvTips.getMeasuredWidth();
            ViewGroup.LayoutParams video_content_layout = backgroud.getLayoutParams();
            video_content_layout.width = width + SizeUtils.dp2px(30.0f);
            backgroud.setLayoutParams(video_content_layout);
            return downComponent;
        }

        @Override
        public int getAnchor() {
            // Anchored below the target. It is used when the space above is at or under the
            // threshold.
            return ANCHOR_BOTTOM;
        }

        @Override
        public int getFitPosition() {
            return FIT_END;
        }

        @Override
        public int getXOffset() {
            return 0;
        }

        @Override
        public int getYOffset() {
            return 0;
        }
    }

    /**
     * 点击‘我知道了’ 关闭指引图
     */
    static class KnowComponent implements Component {
        /**
         * The callback is public and null-checked in onViewClicked, so a missing callback makes
         * the tap do nothing.
         */
        public ComponentOnClicks onClicks;
        private final int offsetY;
        private final String tips;

        public KnowComponent(ComponentOnClicks onClicks, int offsetY, String tips) {
            this.onClicks = onClicks;
            this.offsetY = offsetY;
            this.tips = tips;
        }

        private void onViewClicked(View view) {
            if (onClicks != null) {
                onClicks.onClick();
            }
        }

        @Override
        public View getView(LayoutInflater layoutInflater) {
            LinearLayout knowComponent = (LinearLayout) layoutInflater.inflate(R.layout.guide_know, null);
            TextView tvKnow = knowComponent.findViewById(R.id.tv_know);
            tvKnow.setText(tips);
            // Each inflation sets the listener afresh, and the button text comes from the
            // constructor's tips.
            tvKnow.setOnClickListener(v -> onViewClicked(v));
            return knowComponent;
        }

        @Override
        public int getAnchor() {
            return ANCHOR_BOTTOM;
        }

        @Override
        public int getFitPosition() {
            return FIT_END;
        }

        @Override
        public int getXOffset() {
            return 0;
        }

        @Override
        public int getYOffset() {
            return offsetY + 25;
        }
    }
}
