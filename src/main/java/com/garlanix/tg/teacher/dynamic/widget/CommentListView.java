/*
 * A list of comment rows built without an adapter. setDatas stores the list, and
 * notifyDataSetChanged removes every child and inflates one row per comment through getView. Each
 * row is a TextView showing a clickable sender name, an optional " 回复 " with a clickable target
 * name, then ": " and the content formatted by UrlUtils. Row clicks and long clicks reach the
 * listeners only when CircleMovementMethod reports the touch was not taken by a name span. Name
 * and pressed colors come from the PraiseListView styleable.
 */
package com.garlanix.tg.teacher.dynamic.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.dynamic.model.CommentModel;
import com.garlanix.tg.teacher.dynamic.utils.UrlUtils;
import com.garlanix.tg.teacher.dynamic.widget.spannable.CircleMovementMethod;
import com.garlanix.tg.teacher.dynamic.widget.spannable.SpannableClickable;
import com.garlanix.tg.teacher.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CommentListView extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    /**
     * Returns the stored list itself, which is null before setDatas is first called.
     */
    public List<CommentModel> getDatas() {
        return mDatas;
    }

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private LayoutInflater layoutInflater;
    private List<CommentModel> mDatas;
    private int itemColor;
    private int itemSelectorColor;

    /**
     * This constructor skips initAttrs, so itemColor and itemSelectorColor stay 0.
     */
    public CommentListView(Context context) {
        super(context);
    }

    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    public CommentListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    private View getView(final int position) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(getContext());
        }
        // Inflated without a parent, so the LayoutParams passed to addView in notifyDataSetChanged
        // decide the row size.
        View convertView = layoutInflater.inflate(R.layout.circle_item_comment, null, false);

        TextView tvComment = (TextView) convertView.findViewById(R.id.tv_comment);
        // One movement method per row, so each row tracks its own touch state. Both colors are the
        // selector color.
        final CircleMovementMethod circleMovementMethod = new CircleMovementMethod(itemSelectorColor, itemSelectorColor);
        tvComment.setMovementMethod(circleMovementMethod);

        // position must be within mDatas. If the list changes without a rebuild, rows show stale
        // data.
        final CommentModel commentModel = mDatas.get(position);

        String userName = commentModel.getUserName();
        commentModel.getId();
        // A null reply target becomes "", so the reply part below is skipped.
        String refUserName = commentModel.getRefUserName() != null ? commentModel.getRefUserName() : "";

        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(userName)) {
            builder.append(setClickableSpan(userName, commentModel.getUserId()));
        }

        if (!TextUtils.isEmpty(refUserName)) {
            builder.append(" 回复 ");
            builder.append(setClickableSpan(refUserName, commentModel.getRefUserId()));
        }
        // ": " is appended even when userName is empty, so such a row starts with the separator.
        builder.append(": ");

        String remark_text = commentModel.getContent();
        builder.append(UrlUtils.formatUrlString(getContext(), remark_text));
        tvComment.setText(builder);

        // position is captured when the row is built. Rows must be rebuilt after data changes for
        // listener indices to match.
        tvComment.setOnClickListener(v -> {
            if (circleMovementMethod.isPassToTv()) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        tvComment.setOnLongClickListener(v -> {
            if (circleMovementMethod.isPassToTv()) {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onItemLongClick(position);
                }
                // Returning false when the touch was on a name span leaves the long press
                // unconsumed.
                return true;
            }
            return false;
        });

        return convertView;
    }

    @NonNull
    private SpannableString setClickableSpan(final String text, final Long userId) {
        SpannableString clickableString = new SpannableString(text);
        clickableString.setSpan(new SpannableClickable(itemColor) {
            @Override
            public void onClick(View widget) {
                ToastUtil.showToast(text + " &id = " + String.valueOf(userId));
            }
        }, 0, clickableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return clickableString;
    }

    protected void initAttrs(AttributeSet attrs) {
        int defaultColor = getResources().getColor(R.color.praise_item_default);
        int defaultSelectorColor = getResources().getColor(R.color.praise_item_selector_default);
        // Colors are read by styleable index 0 and 1, so the attribute order in PraiseListView
        // decides which one is the name color. Missing attributes fall back to the praise_item
        // color resources, and the TypedArray is recycled even on failure.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.PraiseListView, 0, 0);
        try {
            itemColor = typedArray.getColor(0, defaultColor);
            itemSelectorColor = typedArray.getColor(1, defaultSelectorColor);
        } finally {
            typedArray.recycle();
        }
    }

    public void notifyDataSetChanged() {
        // Children are removed before the empty check, so a null or empty list leaves no rows.
        removeAllViews();
        if (mDatas == null || mDatas.size() == 0) {
            return;
        }
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        for (int i = 0; i < mDatas.size(); i++) {
            View view = getView(i);
            Objects.requireNonNull(view, "listview item layout is null, please check getRecyclerView()...");
            addView(view, i, layoutParams);
        }
    }

    public void setDatas(List<CommentModel> datas) {
        // A null argument is replaced by a new empty list, so mDatas is non-null after the first
        // call.
        mDatas = datas == null ? new ArrayList<CommentModel>() : datas;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }
}
