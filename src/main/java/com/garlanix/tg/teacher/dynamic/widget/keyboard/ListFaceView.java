/*
 * Paged emoji picker that edits a bound EditText. initRichEditor must be called with the target
 * editor first. It builds one grid page per 27 faces from FaceEngine, each ending in a delete key,
 * adds a matching dot to the indicator row and hands the pages to the ViewPager. A grid click
 * either inserts a bracketed face name at the cursor or deletes backward, removing a whole
 * bracketed face when one sits before the cursor. Page changes move the highlighted dot.
 */
package com.garlanix.tg.teacher.dynamic.widget.keyboard;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class ListFaceView extends LinearLayout {
    private int mColumn = 7;
    private int mRow = 4;
    private static final int FACE_COLUMN = 7;
    private static final int FACE_ROW = 4;
    private EditText mEditTextContent;
    private ViewPager mFaceViewPager;
    private LinearLayout mPagerIndicator;
    private List<ImageView> mIndicatorList;
    private Context mContext;

    public ListFaceView(Context context) {
        this(context, null);
    }

    public ListFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initViews();
    }

    /**
     * 往底部容器中添加pager 底部指示器
     */
    private void addPagerIndicator() {
        ImageView iv = new ImageView(getContext());
        // Each dot is a 10dp square with a 5dp gap on its left, centred vertically in the row.
        int x5 = DensityUtils.dip2px(getContext(), 10);
        LayoutParams lp = new LayoutParams(x5, x5);
        lp.leftMargin = DensityUtils.dip2px(getContext(), 5);
        lp.gravity = Gravity.CENTER_VERTICAL;
        iv.setLayoutParams(lp);
        mPagerIndicator.addView(iv);
        mIndicatorList.add(iv);
    }

    /**
     * 根据页码获取gridView
     */
    private View getGridChildView(int page) {
        View itemView = View.inflate(getContext(), R.layout.item_expression_gridview, null);
        // 初始化表情网格gridview
        GridView gv = (GridView) itemView.findViewById(R.id.gridview);
        // 设置每页列数
        gv.setNumColumns(mColumn);

        // Cells per page. One cell is the delete key, which leaves 27 for faces with the default 7
        // by 4 grid.
        int x = mColumn * mRow;

        // 在每页中都添加一个删除按钮
        int beginIndex = (page - 1) * x - 1;
        if (beginIndex < 0)
            beginIndex = 0;

        int endIndex = x * page - page;

        List<String> subFaceList = new ArrayList<>();
        for (int i = beginIndex; i < endIndex; i++)
            subFaceList.add(FaceEngine.getFaceName(i));

        // 在表情下方增加一个删除按钮
        subFaceList.add(FaceEngine.DELETE_EXPRESSION);

        final ExpressionAdapter adapter = new ExpressionAdapter(getContext(), 1, subFaceList);
        gv.setAdapter(adapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final String key = adapter.getItem(position);
                // Empty names belong to padding cells, so clicks on them do nothing.
                if (TextUtils.isEmpty(key))
                    return;

                // Exceptions are printed and dropped, so a bad cursor position cannot crash the
                // panel. One example is the -1 that getSelectionStart returns when the editor has
                // no selection.
                try {
                if (FaceEngine.DELETE_EXPRESSION.equals(key)) {
                    if (!TextUtils.isEmpty(mEditTextContent.getText())) {
                        //光标所在位置
                        int index = mEditTextContent.getSelectionStart();
                        //为0时不往左删
                        if (index > 0) {
                            String temp = mEditTextContent.getText().toString().substring(0, index);
                            // The text between the last '[' and the character just before the
                            // cursor is taken as a face name. For "hi[笑]" with the cursor at 5, a
                            // is 2, the name is "笑", and delete(2, 5) removes the whole tag.
                            // Otherwise only one character is deleted.
                            int a = temp.lastIndexOf("[");
                            if (a != -1 && a < index - 1) {
                                if (FaceEngine.hasFace(temp.substring(a + 1, index - 1).toString())) {
                                    mEditTextContent.getEditableText().delete(a, index);
                                } else
                                    mEditTextContent.getEditableText().delete(index - 1, index);
                            } else
                                mEditTextContent.getEditableText().delete(index - 1, index);
                        }
                    }

                } else {
                    //在光标位置插入表情图标
                    int start = mEditTextContent.getSelectionStart();
                    // start and end both come from the selection start, so the face is inserted at
                    // the cursor and any selected text stays.
                    int end = mEditTextContent.getSelectionStart();
                    final String symbol = "[" + key + "]";
                    String text = mEditTextContent.getText().toString();
                    SpannableStringBuilder str = new SpannableStringBuilder();
                    str.append(text, 0, start);
                    str.append(symbol);
                    str.append(text, end, text.length());
                    // The rebuilt text goes through RichUtils.showContentFaceView before it
                    // replaces the editor contents as spannable text. The cursor is then placed
                    // after the tag, so inserting "[笑]" at 2 moves it to 5.
                    RichUtils.showContentFaceView(mContext, str);
                    mEditTextContent.setText(str, TextView.BufferType.SPANNABLE);
                    mEditTextContent.setSelection(start + symbol.length());
                }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        return itemView;
    }

    private void initViews() {
        LayoutInflater.from(mContext).inflate(R.layout.layout_expression_pager, this);
        // An empty listener still makes the container clickable, so taps on its empty areas are
        // consumed here instead of reaching views behind the panel.
        findViewById(R.id.expression_container).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mFaceViewPager = (ViewPager) findViewById(R.id.viewPager);
        mPagerIndicator = (LinearLayout) findViewById(R.id.emoji_indicator);
        mIndicatorList = new ArrayList<>();
    }

    /**
     * 更新底部 page指示器状态
     */
    private void updatePageIndicator(int selected) {
        // An out-of-range index is ignored; otherwise exactly one dot gets the focus drawable.
        if (selected < 0 || selected > mIndicatorList.size() - 1)
            return;
        for (int i = 0; i < mIndicatorList.size(); i++) {
            if (i == selected)
                mIndicatorList.get(i).setImageResource(R.drawable.emoji_pager_indicator_focus);
            else
                mIndicatorList.get(i).setImageResource(R.drawable.emoji_pager_indicator);
        }
    }

    public void initRichEditor(EditText edit) {
        // 清除标识
        if (mPagerIndicator.getChildCount() > 0)
            mPagerIndicator.removeAllViews();
        if (!mIndicatorList.isEmpty())
            mIndicatorList.clear();

        mEditTextContent = edit;

        List<View> grids = new ArrayList<>();
        final int size = mColumn * mRow - 1;
        final int faceSize = FaceEngine.getFaceSize();
        int extra = faceSize % size == 0 ? 0 : 1;
        // The page count is rounded up. For example, 24 faces at 27 per page give 0 + 1 = 1 page,
        // while an empty face list gives no pages and no dots.
        int pageCount = faceSize / size + extra;
        for (int i = 1; i <= pageCount; i++) {
            grids.add(getGridChildView(i));
            addPagerIndicator();
        }

        mFaceViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int arg0) {
                // page index
                updatePageIndicator(arg0);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        // Highlights the first dot, which matches the page the pager shows first.
        updatePageIndicator(0);
        mFaceViewPager.setAdapter(new ExpressionPagerAdapter(grids));
    }
}
