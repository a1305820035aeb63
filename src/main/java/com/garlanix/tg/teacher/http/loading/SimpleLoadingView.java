/*
 * A loading view covering the whole area that shows either a progress block with text or a status
 * block with a message and an image, and hides itself once loading completes. onLoadingStart shows
 * the view and its progress block. onLoadingFailure shows the status block and picks the image
 * from the RequestError type. A tap reaches the reload listener only in the ERROR state.
 */
package com.garlanix.tg.teacher.http.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlanix.tg.common.uikit.widget.loading.IReloadListener;
import com.garlanix.tg.common.uikit.widget.loading.LoadingStatus;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.http.ErrorType;
import com.garlanix.tg.teacher.http.RequestError;

public class SimpleLoadingView extends RelativeLayout implements ILoadingView, View.OnClickListener {

    private IReloadListener mReloadListener;
    private LoadingStatus mStatus = LoadingStatus.LOADING;

    private View mStatusLayout;
    private TextView mStatusMsg;
    private ImageView mStatusImg;
    private View mProgressLayout;
    private TextView mLoadingTxt;

    public SimpleLoadingView(Context context) {
        super(context);
        init(context);
    }

    public SimpleLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_simple_loading, this, true);
        mStatusLayout = findViewById(R.id.status_layout);
        mStatusMsg = (TextView) findViewById(R.id.status_msg);
        mProgressLayout = findViewById(R.id.progress_layout);
        mLoadingTxt = (TextView) findViewById(R.id.progress_txt);
        mStatusImg = (ImageView) findViewById(R.id.status_img);
        setOnClickListener(this);
    }


    /**
     * hide and show change the visibility only when it differs from the one requested.
     */
    protected void hide() {
        if (isVisible()) {
            setVisibility(GONE);
        }
    }

    @Override
    public boolean isVisible() {
        return getVisibility() == View.VISIBLE;
    }

    @Override
    public void onClick(View view) {
        if (mStatus == LoadingStatus.ERROR) {
            if (mReloadListener != null) {
                mReloadListener.reload();
            }
        }
    }

    @Override
    public void onLoadingComplete() {
        hide();
        // The status becomes SUCCESS, so a tap does nothing until a failure sets ERROR again.
        mStatus = LoadingStatus.SUCCESS;
    }

    @Override
    public void onLoadingFailure(RequestError msg) {
        mStatus = LoadingStatus.ERROR;

        // A failure makes the view visible again, even after onLoadingComplete has hidden it.
        if (!isVisible()) {
            setVisibility(VISIBLE);
        }

        if (mProgressLayout.getVisibility() == View.VISIBLE) {
            mProgressLayout.setVisibility(View.GONE);
        }

        if (mStatusLayout.getVisibility() == GONE) {
            mStatusLayout.setVisibility(VISIBLE);
        }

        // msg cannot be null, because its text is read directly. Its type picks the image: EMPTY
        // gives the no-record image, CLIENT gives the network-error image, and any other type
        // gives the page-error image.
        mStatusMsg.setText(msg.getMsg());
        if (msg.getType() == ErrorType.EMPTY) {
            mStatusImg.setImageResource(R.mipmap.ic_no_record);
        } else if (msg.getType() == ErrorType.CLIENT) {
            mStatusImg.setImageResource(R.mipmap.ic_error_network);
        } else {
            mStatusImg.setImageResource(R.mipmap.ic_page_error);
        }
    }

    @Override
    public void onLoadingStart(String msg) {
        mStatus = LoadingStatus.LOADING;
        show();

        if (mStatusLayout.getVisibility() == View.VISIBLE) {
            mStatusLayout.setVisibility(View.GONE);
        }

        if (mProgressLayout.getVisibility() == View.GONE) {
            mProgressLayout.setVisibility(View.VISIBLE);
        }

        // msg goes straight to setText, so a null msg leaves the progress text empty.
        mLoadingTxt.setText(msg);
    }

    @Override
    public void setReloadListener(IReloadListener iReloadListener) {
        mReloadListener = iReloadListener;
    }

    protected void show() {
        if (!isVisible()) {
            setVisibility(VISIBLE);
        }
    }
}
