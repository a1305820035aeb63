/*
 * Binds push conversations into layout_notice rows for a load-more capable list. Each row shows
 * the body and the title. The time label is hidden when the time string is null or empty, and is
 * shown with that text otherwise.
 */
package com.garlanix.tg.teacher.notice;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.common.MyBaseViewHolder;

public class NoticeAdapter extends BaseQuickAdapter<PushConversation, MyBaseViewHolder> implements LoadMoreModule {

    public NoticeAdapter() {
        super(R.layout.layout_notice, null);
    }


    @Override
    protected void convert(MyBaseViewHolder baseViewHolder, PushConversation item) {
        baseViewHolder.setText(R.id.tv_content, item.getTextBody());
        baseViewHolder.setText(R.id.tv_title, item.getTitle());
        // Both branches set visibility explicitly because rows are reused: a row that hid its time
        // for one item must show it again for the next.
        if(TextUtils.isEmpty(item.getPushTimeStr())){
            baseViewHolder.setVisibleOld(R.id.tv_time,false);
        }else{
            baseViewHolder.setVisibleOld(R.id.tv_time,true);
            baseViewHolder.setText(R.id.tv_time, item.getPushTimeStr());
        }

    }
}
