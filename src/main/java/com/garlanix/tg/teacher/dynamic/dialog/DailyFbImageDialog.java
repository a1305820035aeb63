/*
 * Shows a caller-supplied list of local images as a three-column grid in a bottom sheet fixed at
 * 85% of the screen height. Delete, upload and choose taps from the adapter become calls on an
 * IUpdateListener, and choose opens a camera/photo popup whose picks reach the same listener. The
 * list is held by reference, so the caller changes it and then calls refresh or iteRefresh to
 * redraw.
 */
package com.garlanix.tg.teacher.dynamic.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.dynamic.activity.DailyFBActivity;
import com.garlanix.tg.teacher.dynamic.adapter.DailyFBImageAdapter;
import com.garlanix.tg.teacher.dynamic.bean.PublicLocalBean;
import com.garlanix.tg.teacher.utils.DensityUtils;

import java.util.List;

public class DailyFbImageDialog extends BottomSheetDialog {

	@BindView(R.id.tv_num)
	TextView tvNum;
	@BindView(R.id.iv_close)
	ImageView ivClose;
	@BindView(R.id.rv_image)
	RecyclerView rvImage;
	private View rootView;
	private DailyFBActivity mActivity;
	private List<PublicLocalBean> mUrlList;

	private DailyFBImageAdapter mAdapter;
	private IUpdateListener listener;
	/**
	 * Built on the first choose tap and reused afterwards, so its listener is set only once.
	 */
	private ChooseTypePopupWindowNew mChooseTypePopupWindow;

	public DailyFbImageDialog(@NonNull final DailyFBActivity context, List<PublicLocalBean> urlList) {
		super(context);
		this.mActivity = context;
		this.mUrlList = urlList;

		rootView = LayoutInflater.from(context).inflate(R.layout.dialog_fb_image, null);
		setContentView(rootView);
		ButterKnife.bind(this, rootView);
		// The bottom-sheet frame exists only after setContentView has wrapped the content, so it
		// is looked up here.
		FrameLayout bottomSheet = getDelegate().findViewById(R.id.design_bottom_sheet);
		// Serves as both the layout height and the peek height so the sheet opens fully; a 2000 px
		// screen gives 1700 px.
		int mMaxHeight = (int) ((DensityUtils.getScreenHeight() * 0.85));
		CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
		params.height = mMaxHeight;
		BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
		behavior.setPeekHeight(mMaxHeight);
		behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
		FrameLayout container = getWindow().findViewById(R.id.design_bottom_sheet);
		container.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

		tvNum.setText(mUrlList.size() + "张图片");

		mAdapter = new DailyFBImageAdapter(mActivity, mUrlList, 1);
		mAdapter.setIOnClickListener(new DailyFBImageAdapter.IOnClickListener() {
			@Override
			public void onChoose() {

				showPopupMenuWindow();
			}

			@Override
			public void onDelete(int i) {
				// The listener runs first, so the size test below sees the list as the listener
				// left it.
				if (listener != null){
					listener.onDelete(i);
				}
				// At exactly 14 items the whole grid is redrawn; otherwise position i + 1 is
				// removed and the rest rebound, e.g. i = 2 with 5 items left rebinds 5 positions
				// starting at 3.
				if (mUrlList.size() == 14){
					mAdapter.notifyDataSetChanged();
				}else {
					mAdapter.notifyItemRemoved(i + 1);
					mAdapter.notifyItemRangeChanged(i + 1, mUrlList.size() + 2 - i);
				}

			}

			@Override
			public void onUpload(int i) {
				if (listener != null)
					listener.onUpload(i);
			}

			@Override
			public void onMore() {

			}
		});
		rvImage.setLayoutManager(new GridLayoutManager(mActivity, 3));
		rvImage.setAdapter(mAdapter);


	}

	private void showPopupMenuWindow() {
		if (mChooseTypePopupWindow == null) {
			mChooseTypePopupWindow = new ChooseTypePopupWindowNew(mActivity);
			mChooseTypePopupWindow.setPublich();
			mChooseTypePopupWindow.setListener(new ChooseTypePopupWindowNew.ChooseListener() {
				@Override
				public void onText() {

				}

				@Override
				public void onCamera() {
					if (listener != null)
						listener.onCamera();
				}

				@Override
				public void onPhoto() {
					if (listener != null)
						listener.onPhoto();
				}
			});
			mChooseTypePopupWindow.showAtLocation(tvNum, Gravity.BOTTOM, 0, 0);
		} else {
			mChooseTypePopupWindow.showAtLocation(tvNum, Gravity.BOTTOM, 0, 0);
		}

	}

	/**
	 * Redraws one changed image: with exactly 50 items position i is used, otherwise i + 1, so i =
	 * 4 in a 10-item list redraws position 5.
	 */
	public void iteRefresh(int i) {
		if (mUrlList.size() == 50) {
			mAdapter.notifyItemChanged(i);
		} else {
			mAdapter.notifyItemChanged(i + 1);
		}

	}

	@OnClick(R.id.iv_close)
	public void onViewClicked() {
		dismiss();
	}

	/**
	 * Redraws every cell and recomputes the count label from the list's current size.
	 */
	public void refresh() {
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
			tvNum.setText(mUrlList.size() + "张图片");
		}

	}

	/**
	 * Passes the text to the adapter, then redraws every cell so the text shows.
	 */
	public void setFenfatext(String s) {
		mAdapter.setFenfaText(s);
		mAdapter.notifyDataSetChanged();
	}

	public interface IUpdateListener {

		void onAdd();

		void onUpload(int position);

		void onDelete(int position);

		void onCamera();

		void onPhoto();

	}

	/**
	 * With no listener set, adapter and popup events are dropped, though deletes still redraw the
	 * grid.
	 */
	public void setListener(IUpdateListener listener) {
		this.listener = listener;
	}

}
