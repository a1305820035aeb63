/*
 * Shows a centered dialog for editing the comment of one level. It has a switch that decides
 * whether the comment is used, a character counter, and a shortcut to a quick-comment screen. The
 * constructor sizes the window, sets the title from the level, fills in the starting text, and
 * keeps the level, flag and subject code for the click handler. Confirm validates the text only
 * when the switch is on, then reports level, flag and trimmed text through ICommentListener;
 * cancel reports the level. setText lets the caller replace the text after construction.
 */
package com.garlanix.tg.teacher.dynamic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.dynamic.activity.DailyCommentActivity;
import com.garlanix.tg.teacher.dynamic.activity.QuickCommentActivity;
import com.garlanix.tg.teacher.utils.DensityUtils;
import com.garlanix.tg.teacher.utils.ToastUtil;

public class DailyCommentDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.iv_toggle)
    ImageView ivToggle;
    @BindView(R.id.tv_quick)
    TextView tvQuick;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_num)
    TextView tvNum;

    private Context mContext;
    private View rootView;
    private Window mWindow;
    private ICommentListener listener;
    /**
     * Switch state, where 1 means on; the toggle handler turns 0 into 1 and any other value into
     * 0.
     */
    private int mTag;//1表示使用
    private String mSubjectTypeCode;
    private int mLevel;//等级

    public DailyCommentDialog(@NonNull Context context, int level, String content, String subjectTypeCode, int flag) {
        super(context, R.style.dialog_common);
        mContext = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_daily_comment, null);
        this.setContentView(rootView);
        ButterKnife.bind(this, rootView);
        mWindow = this.getWindow();
        if (mWindow != null) {
            // Sizes the window to 80% of screen width and 60% of screen height, truncated to whole
            // pixels: a 1080x1920 screen gives 864x1152.
            WindowManager.LayoutParams wlp = mWindow.getAttributes();
            //设置宽高
            wlp.width = (int) (DensityUtils.getScreenWidth() * 0.8);
            wlp.height = (int) (DensityUtils.getScreenHeight() * 0.6);
            wlp.horizontalMargin = 0;
            wlp.gravity = Gravity.CENTER;
            mWindow.setAttributes(wlp);
            // Zero clears the window animation resource, so the dialog opens and closes without
            // the style's animation.
            mWindow.setWindowAnimations(0);
        }
        mTag = flag;
        mSubjectTypeCode = subjectTypeCode;
        mLevel = level;
        // Levels 1 to 3 each pick a fixed title; any other level keeps the layout's title text.
        switch (level) {
            default:
                break;
            case 1:
                tvTitle.setText("一般-评语");
                break;
            case 2:
                tvTitle.setText("良好-评语");
                break;
            case 3:
                tvTitle.setText("优秀-评语");
                break;

        }
        // Only flag 1 changes the icon here and other flags keep the layout's icon, while mTag
        // still takes the raw flag value.
        if (flag == 1) {
            ivToggle.setImageResource(R.mipmap.ic_new_toggle);
        }

        // Registered before the first setText so the counter reflects the starting content; for
        // example, 12 characters shows 12/500.
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvNum.setText(s.length() + "/500");
            }
        });

        etComment.setText(content);
        // Places the cursor after the text; TextUtils.isEmpty also covers null content, which
        // gives position 0.
        etComment.setSelection(!TextUtils.isEmpty(content) ? content.length() : 0);
    }

    @OnClick({R.id.iv_toggle, R.id.tv_quick, R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toggle://是否使用评语
                if (mTag == 0) {
                    mTag = 1;
                    ivToggle.setImageResource(R.mipmap.ic_new_toggle);
                } else {
                    mTag = 0;
                    ivToggle.setImageResource(R.mipmap.ic_new_no_toggle);
                }
                break;
            case R.id.tv_quick://快速方式
                // mContext must be a DailyCommentActivity, otherwise the cast below throws; the
                // result goes back to that activity with request code 20.
                Intent intent = new Intent(mContext, QuickCommentActivity.class);
                intent.putExtra("subjectTypeCode", mSubjectTypeCode);
                intent.putExtra("level", mLevel);
                ((DailyCommentActivity) mContext).startActivityForResult(intent, 20);
                break;
            case R.id.tv_cancel://取消
                if (listener != null) {
                    listener.onDismiss(mLevel);
                    dismiss();
                }
                break;
            case R.id.tv_confirm://确认
                // With the switch on, an empty comment shows a toast and keeps the dialog open.
                // The check uses the untrimmed text, while the listener receives the trimmed text.
                if (mTag ==1&&TextUtils.isEmpty(etComment.getText().toString())){
                    ToastUtil.showToast("请填写评语");
                    return;
                }
                if (listener != null) {
                    listener.onClick(mLevel, mTag, etComment.getText().toString().trim());
                }
                dismiss();
                break;
        }
    }


    public void setText(String content){
        etComment.setText(content);
        etComment.setSelection(TextUtils.isEmpty(content) ? 0 : content.length());
    }

    public void setListener(ICommentListener listener) {
        this.listener = listener;
    }

    public interface ICommentListener {
        void onClick(int level, int mTag, String comment);//点击确定按钮
        void onDismiss(int level);//点击取消按钮
    }
}
