/*
 * Builds the text from a list of likes: setDatas joins the user names with ", " into a
 * SpannableStringBuilder and gives each name a SpannableClickable in itemColor that reports its
 * list index to the OnItemClickListener. It then installs a CircleMovementMethod that paints
 * itemSelectorColor behind a pressed name. Both colors come from the view's styled attributes and
 * fall back to color resources.
 */
package com.garlanix.tg.teacher.dynamic.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.dynamic.model.LikeModel;
import com.garlanix.tg.teacher.dynamic.widget.spannable.CircleMovementMethod;
import com.garlanix.tg.teacher.dynamic.widget.spannable.SpannableClickable;

import java.util.List;

/**
 * The names of the users who liked a dynamic, separated by commas; each name is clickable.
 */
public class PraiseListView extends AppCompatTextView {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private int itemColor;
    private int itemSelectorColor;
    private List<LikeModel> mDatas;
    private OnItemClickListener onItemClickListener;

    public PraiseListView(Context context) {
        this(context, null);
    }

    public PraiseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads the PraiseListView styleable, where indexes 0 and 1 are its first two entries; the
        // array is recycled in finally even if a lookup throws.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PraiseListView, 0, 0);
        try {
            itemColor = typedArray.getColor(0, getResources().getColor(R.color.praise_item_default));
            itemSelectorColor = typedArray.getColor(1, getResources().getColor(R.color.praise_item_selector_default));
        } finally {
            typedArray.recycle();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setDatas(List<LikeModel> datas) {
        mDatas = datas;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (mDatas != null) {
            for (int i = 0; i < mDatas.size(); i++) {
                // The separator goes before every name but the first, so ["Ann","Bo"] gives "Ann,
                // Bo" with spans over [0,3) and [5,7), and the comma itself is not clickable.
                if (i > 0) {
                    builder.append(", ");
                }
                // Copied to a final local so each anonymous span keeps its own index.
                final int position = i;
                // A null name becomes an empty, zero-length span, so it offers nothing to click
                // but still gets a separator.
                String name = mDatas.get(i).getUserName() == null ? "" : mDatas.get(i).getUserName();
                SpannableString span = new SpannableString(name);
                span.setSpan(new SpannableClickable(itemColor) {
                    @Override
                    public void onClick(View widget) {
                        // The listener is read at click time, so setting it after setDatas still
                        // works.
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(position);
                        }
                    }
                }, 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(span);
            }
        }
        setText(builder);
        // Without this movement method the spans would get no clicks; a null list leaves empty
        // text.
        setMovementMethod(new CircleMovementMethod(itemSelectorColor, itemSelectorColor));
    }
}
