/*
 * Renders one comment line in a post's nested comment list: "name: content", or "name 回复 target:
 * content" when the comment replies to another user. The content part is colored with `color_333`,
 * and its span starts right after the prefix length.
 */
package com.garlanix.tg.teacher.dynamic.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.adapter.BaseAdapter;
import com.garlanix.tg.teacher.base.adapter.BaseViewHolder;
import com.garlanix.tg.teacher.dynamic.model.CommentModel;

import java.util.List;

public class DynamicsCommentAdapter extends BaseAdapter<CommentModel> {
    public DynamicsCommentAdapter( List<CommentModel> data) {
        super(R.layout.item_dynamics_comment, data);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, CommentModel item) {
        if(!TextUtils.isEmpty(item.getRefUserName())) {
            // This text is replaced at once by the styled string below. Only the final `setText`
            // is visible.
            helper.setText(R.id.tv_name, item.getUserName() + item.getRefUserName());
            String text = item.getUserName() + " 回复 " + item.getRefUserName() + ":  " ;
            String userName = item.getContent();
            SpannableString style = new SpannableString(text + userName);
            // The span covers exactly the content. For "A 回复 B:  hi", the prefix is 10 characters,
            // so characters 10 to 12 are colored.
            style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_333)),
                    text.length(), text.length() + userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) helper.getView(R.id.tv_name)).setText(style);
        }else{
            // In this branch the reference name is empty, so the line has only the commenter's
            // name, a colon and two spaces before the content.
            helper.setText(R.id.tv_name, item.getUserName() + item.getRefUserName());
            String text = item.getUserName() + ":  " ;
            String userName = item.getContent();
            SpannableString style = new SpannableString(text + userName);
            style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_333)),
                    text.length(), text.length() + userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) helper.getView(R.id.tv_name)).setText(style);
        }
    }
}
