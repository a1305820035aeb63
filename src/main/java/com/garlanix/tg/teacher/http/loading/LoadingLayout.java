/*
 * A container that holds one content view and an optional second child implementing ILoadingView,
 * and passes every loading call on to that second child. The arrangement of children is checked
 * once inflation finishes. setLoadingView can later put a different loading view at index 1. With
 * no loading view, the forwarding calls do nothing and isVisible reports true.
 */
package com.garlanix.tg.teacher.http.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.garlanix.tg.common.uikit.widget.loading.IReloadListener;
import com.garlanix.tg.teacher.http.RequestError;

public class LoadingLayout extends RelativeLayout implements ILoadingView {

    private IReloadListener mReloadListener;

    private ILoadingView mLoadingView;
    /**
     * Reused for every view that setLoadingView adds, so a replacement loading view fills the
     * whole layout.
     */
    private LayoutParams mMatchParams;

    public LoadingLayout(Context context) {
        super(context);
        init(context);
    }


    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mMatchParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean isVisible() {
        if (mLoadingView != null) {
            return mLoadingView.isVisible();
        }

        return true;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Only two layouts are accepted: one child that is not an ILoadingView, or two children
        // where only the second is an ILoadingView, such as content followed by SimpleLoadingView.
        // No children, more than two, or an ILoadingView in first place all throw.
        int count = getChildCount();
        if (count == 0) {
            throw new IllegalArgumentException("content view不能为空");
        } else if (count > 2) {
            throw new IllegalArgumentException("子节点数量不能大于2");
        } else if (count == 1) {
            if (getChildAt(0) instanceof ILoadingView) {
                throw new IllegalArgumentException("content view不能为空");
            }
        } else if (count == 2) {
            if (getChildAt(0) instanceof ILoadingView) {
                throw new IllegalArgumentException("first child view must be content view");
            }

            if (!(getChildAt(1) instanceof ILoadingView)) {
                throw new IllegalArgumentException("second child view must be instance ILoadingView");
            } else {
                mLoadingView = (ILoadingView) getChildAt(1);
            }
        }
    }

    @Override
    public void onLoadingComplete() {
        if (mLoadingView != null) {
            mLoadingView.onLoadingComplete();
        }
    }

    @Override
    public void onLoadingFailure(RequestError msg) {
        if (mLoadingView != null) {
            mLoadingView.onLoadingFailure(msg);
        }
    }

    @Override
    public void onLoadingStart(String msg) {
        if (mLoadingView != null) {
            mLoadingView.onLoadingStart(msg);
        }
    }

    public void setLoadingView(ILoadingView loadingView) {
        if (loadingView == null) {
            return;
        }

        // Only index 1 is removed, so the content view at index 0 stays. When only the content
        // view is present, the new view is added as the second child.
        if (getChildCount() == 2) {
            removeViewAt(1);
        }

        addView((View) loadingView, 1, mMatchParams);
        mLoadingView = loadingView;

        // A listener set before this call is passed on to the new loading view.
        if (mReloadListener != null) {
            mLoadingView.setReloadListener(mReloadListener);
        }
    }

    @Override
    public void setReloadListener(IReloadListener iReloadListener) {
        // The listener is always stored so that a later loading view receives it too.
        mReloadListener = iReloadListener;
        if (mLoadingView != null) {
            mLoadingView.setReloadListener(iReloadListener);
        } else {
            mReloadListener = iReloadListener;
        }
    }
}
