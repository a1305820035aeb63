/*
 * Colors each non-overlapping occurrence of one substring in a given text. It first collects the
 * absolute start offsets by searching repeatedly, then applies one foreground-color span per
 * offset and shows the result as this view's text.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

public class DiscolorationTextView extends AppCompatTextView {

    public DiscolorationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置字符串text某个字符串的颜色
     */
    public void setSpecifiedTextsColor(String text, String specifiedTexts, int color) {
        List<Integer> sumLengthList = new ArrayList();//保存字符串text中需要变色的起始下标值
        int specifiedTextsLength = specifiedTexts.length();//需要变色的字符串的长度
        int sumLength = 0;//字符串text中需要变色的起始下标值
        String tempText = text;
        // An empty specifiedTexts has length zero, so the loop never runs and the text is shown
        // with no spans.
        while (specifiedTextsLength > 0) {//循环遍历取出需要变色的字符串在text中的起始下标值存入到集合中
            int length = tempText.indexOf(specifiedTexts);
            //需要记录存在变色的字符串的起始下标值,当indexOf返回值为-1时,则specifiedTexts在tempText中已经不存在,停止记录
            if (length != -1) {
                // indexOf is relative to tempText, so adding the running offset makes it absolute
                // in text.
                sumLength = sumLength + length;
                sumLengthList.add(sumLength);
                sumLength = sumLength + specifiedTextsLength;
                // The next search starts after the match, so overlaps are skipped: text "abcab"
                // with "ab" yields starts 0 and 3, then an empty tempText ends the loop.
                tempText = text.substring(sumLength);
            } else {
                break;
            }
        }
        SpannableStringBuilder builderS = new SpannableStringBuilder(text);
        for (Integer value : sumLengthList) {
            //遍历变色字符串集合,根据变色字符串的长度,起始下标,截止下标，字符颜色刷新对应位置的颜色
            builderS.setSpan(new ForegroundColorSpan(color),
                    value, value + specifiedTextsLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(builderS);
    }
}
