/*
 * Shows a full-screen, bottom-aligned dialog where the user types a comment, or a reply when a
 * CommentModel is supplied. Sending hands the trimmed text and both supplied beans to an
 * ICommentListener and closes the dialog. The keyboard opens shortly after construction, and a
 * global-layout listener closes the dialog once the keyboard has been up and then goes away;
 * tapping the outer container also closes it. dismiss tears down the pending posts, the layout
 * listener and the keyboard.
 */
package com.garlanix.tg.teacher.dynamic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.dynamic.model.CommentModel;
import com.garlanix.tg.teacher.dynamic.model.DynamicsListBean;
import com.garlanix.tg.teacher.utils.KeyBoardUtils;
import com.garlanix.tg.teacher.dynamic.widget.keyboard.EmoticonEditText;
import com.garlanix.tg.teacher.dynamic.widget.keyboard.FuncLayout;
import com.garlanix.tg.teacher.utils.ToastUtil;

public class EditCommentDialog extends Dialog implements ViewTreeObserver.OnGlobalLayoutListener {
	@BindView(R.id.et_editor)
	EmoticonEditText etEditor;
	@BindView(R.id.attach_emoji)
	ImageButton attachEmoji;
	@BindView(R.id.fl_emoji)
	FrameLayout flEmoji;
	@BindView(R.id.tv_send)
	TextView tvSend;
	@BindView(R.id.ll_menu)
	LinearLayout llMenu;
	@BindView(R.id.menu_container)
	FuncLayout menuContainer;
	@BindView(R.id.ll_container)
	LinearLayout llContainer;
	private View rootView;
	private CommentModel mVideoCommentListBean;
	private DynamicsListBean mHomeKeListBean;
	private ICommentListener listener;
	private Context mContext;
	private Window mWindow;
	private View mView;  //根视图
	/**
	 * Stays false until about 900 ms after construction, so layout passes before the keyboard
	 * appears do not close the dialog.
	 */
	private boolean isShowKeyboard = false; //是否显示软键盘
	private Handler mHandler;

	public EditCommentDialog(Context context, CommentModel commentModelbBean, DynamicsListBean dynamicsListBean) {
		super(context);
		mContext = context;
		mWindow = getWindow();
		mHandler = new Handler();

		rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_video_rich_keyboard, null);
		setContentView(rootView);
		ButterKnife.bind(this, rootView);
		if (mWindow != null) {
			mWindow.setGravity(Gravity.BOTTOM);
			mWindow.getDecorView().setPadding(0, 0, 0, 0);
			WindowManager.LayoutParams lp = mWindow.getAttributes();
			lp.width = WindowManager.LayoutParams.MATCH_PARENT;
			lp.height = WindowManager.LayoutParams.MATCH_PARENT;
			lp.horizontalMargin = 0;
			mWindow.setAttributes(lp);
			mWindow.getDecorView().setBackgroundColor(Color.TRANSPARENT); //设置背景透明
			mWindow.setWindowAnimations(0);
		}
		mVideoCommentListBean = commentModelbBean;
		mHomeKeListBean = dynamicsListBean;

		// A reply hint wins over the general prompt; with neither bean the hint from the layout is
		// kept.
		if (commentModelbBean != null) {
			etEditor.setHint("回复@" + commentModelbBean.getUserName());
		} else {
			if (dynamicsListBean != null) {
				etEditor.setHint("快来说点什么吧");
			}

		}
		tvSend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sends only when a listener is set and the raw text is non-empty; otherwise the
				// dialog stays open.
				if (listener != null && !TextUtils.isEmpty(etEditor.getText().toString())) {
					listener.comment(etEditor.getText().toString().trim(), mVideoCommentListBean, mHomeKeListBean);
					dismiss();
				}

			}
		});

		etEditor.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Send is enabled only while there is text; a toast appears when the length
				// reaches exactly 100.
				if (s != null && s.length() > 0) {
					tvSend.setEnabled(true);
				} else {
					tvSend.setEnabled(false);
				}
				if (s != null && s.length() == 100) {
					ToastUtil.showToast("已到达最大评论字数");
				}

			}

		});

		// Taps on the outer container close the dialog.
		llContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});

		mView = mWindow.getDecorView().findViewById(android.R.id.content);
		mView.getViewTreeObserver().addOnGlobalLayoutListener(this);
		// Opens the keyboard 100 ms after construction, then arms isShowKeyboard 800 ms later,
		// giving the keyboard time to appear before its hiding counts as a close.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				KeyBoardUtils.openKeyBoardByView(etEditor); //键盘弹起
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						isShowKeyboard = true;
					}
				}, 800);

			}
		}, 100);
	}

	/**
	 * Divides the strip hidden below the visible frame by the frame's bottom: root bottom 2000 and
	 * visible bottom 1200 give 800 / 1200 ≈ 0.67, so shown; equal bottoms give 0, so hidden. The
	 * cut-off is 0.15.
	 */
	private boolean isKeyboardShown(View rootView) {
		Rect r = new Rect();
		rootView.getWindowVisibleDisplayFrame(r);

		float heightDiff = (float) (rootView.getBottom() - r.bottom) / r.bottom;
		return (heightDiff > 0.15);
	}

	@Override
	public void dismiss() {
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
			mHandler = null;
		}

		if (mView != null && mView.getViewTreeObserver() != null) {
			mView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		}

		KeyBoardUtils.closeKeyBoard(etEditor);
		super.dismiss();
	}

	@Override
	public void onGlobalLayout() {
		// Runs on every layout change and closes the dialog only once the keyboard has been armed
		// and is now hidden.
		isKeyboardShown(mView);
		// 键盘已弹出过又收起时关闭对话框
		if (!(isKeyboardShown(mView)) && isShowKeyboard) {
			dismiss();
		}
	}

	public interface ICommentListener {
		void comment(String s, CommentModel commentModelBean, DynamicsListBean dynamicsListBean);
	}

	public void setListener(ICommentListener listener) {
		this.listener = listener;
	}
}
