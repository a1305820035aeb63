/*
 * Draws a vertical strip of index labels and turns a finger's vertical position into one of them.
 * Touch handling maps y to a label index, reports each change of label to a listener, shows the
 * label in an optional hint view, and stores it in selectedIndex, which onDraw reads to highlight
 * that label. Lifting or cancelling clears the selection and hides the hint. The labels default to
 * LETTERS and are replaced with setSortIndex.
 */
package com.garlanix.tg.common.uikit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.garlanix.tg.common.utils.ColorUtils;
import com.garlanix.tg.uikit.R;

public class SideBar extends View {

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private OnTouchingLetterChangedListener touchingLetterListener;

    /**
     * Default labels, also used when setSortIndex is given null.
     */
    private static String[] LETTERS = {"☆", "A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};


    /**
     * -1 means no label is pressed, so it never matches a drawn index.
     */
    private int selectedIndex = -1;
    private Paint paint = new Paint();
    private TextView hintView;
    private String[] sortIndex = LETTERS;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldSelected = selectedIndex;
        final OnTouchingLetterChangedListener listener = touchingLetterListener;
        // Splits the height into equal bands, one per label: with height 560 and 28 labels, y 100
        // gives 100 / 560 * 28 = 5, the sixth label. A touch above or below the view gives an
        // index outside the array, which the range check below ignores.
        final int newSelected = (int) (y / getHeight() * sortIndex.length);

        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundDrawable(new ColorDrawable(0x00000000));
                selectedIndex = -1;
                invalidate();
                if (hintView != null) {
                    hintView.setVisibility(View.INVISIBLE);
                }
                break;

            default:
                setBackgroundResource(R.drawable.shape_sidebar_background);
                // The listener and hint are updated only when the band changes, so moving within
                // one band sends nothing new.
                if (oldSelected != newSelected && newSelected >= 0 && newSelected < sortIndex.length) {
                    if (listener != null) {
                        listener.onTouchingLetterChanged(sortIndex[newSelected]);
                    }
                    if (hintView != null) {
                        hintView.setText(sortIndex[newSelected]);
                        hintView.setVisibility(View.VISIBLE);
                    }
                    selectedIndex = newSelected;
                    invalidate();
                }
                break;
        }
        // Returning true for every event keeps the whole gesture coming here, including the final
        // up or cancel.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (sortIndex.length <= 0) {
            return;
        }

        final int height = getHeight();
        final int width = getWidth();
        // Each label gets an equal band; the text size matches the band height but is capped at 30
        // pixels.
        final int singleHeight = height / sortIndex.length;
        int textSize = getHeight() / sortIndex.length;
        if (textSize > 30) {
            textSize = 30;
        }

        for (int i = 0; i < sortIndex.length; i++) {
            paint.setColor(Color.parseColor("#666666"));
            paint.setTypeface(Typeface.DEFAULT);
            paint.setAntiAlias(true);
            paint.setTextSize(textSize);
            if (i == selectedIndex) {
                // 按下字母
                paint.setColor(ColorUtils.getColor(R.color.gray));
                paint.setFakeBoldText(true);
            }
            final float xPos = width / 2 - paint.measureText(sortIndex[i]) / 2;
            // The bottom edge of each band serves as the text baseline.
            final float yPos = singleHeight * i + singleHeight;
            canvas.drawText(sortIndex[i], xPos, yPos, paint);
            // Reset clears the colour and bold of a highlighted label before the next label is
            // drawn.
            paint.reset();
        }
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.touchingLetterListener = listener;
    }

    public void setSortIndex(String[] sortIndex) {
        this.sortIndex = null == sortIndex ? LETTERS : sortIndex;
        postInvalidate();
    }

    public void setTextView(TextView textView) {
        this.hintView = textView;
        this.hintView.setVisibility(View.INVISIBLE);
    }


    public interface OnTouchingLetterChangedListener {
        /**
         * 触摸位置变化
         *
         * @param position 位置标识
         */
        void onTouchingLetterChanged(String position);
    }
}
