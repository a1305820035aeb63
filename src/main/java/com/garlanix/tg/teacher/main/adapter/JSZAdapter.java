/*
 * Binds each JszWordTableBean to an item_home_jsz row: a rounded cover image, the product name,
 * and three tap targets. Each tap target opens a Flutter route through JumpUtil, passing the
 * product id as a string parameter. The evaluation and homework routes also pass the id of the
 * first course in the bean's course list, when that list has entries.
 */
package com.garlanix.tg.teacher.main.adapter;

import android.view.View;
import android.widget.ImageView;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.adapter.BaseAdapter;
import com.garlanix.tg.teacher.base.adapter.BaseViewHolder;
import com.garlanix.tg.teacher.main.bean.JszWordTableBean;
import com.garlanix.tg.teacher.ui.pay.utils.JumpUtil;
import com.garlanix.tg.teacher.utils.GlideUtil;

import java.util.HashMap;

public class JSZAdapter extends BaseAdapter<JszWordTableBean> {
    public JSZAdapter() {
        super(R.layout.item_home_jsz, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final JszWordTableBean item) {
        GlideUtil.glideCircle((ImageView) helper.getView(R.id.cv_photo), item.getQualityProductCoverUrl(), R.mipmap.ic_placeholder_ad, 4);
        // Appending an empty string forces the CharSequence overload of setText; a null name shows
        // as the text null.
        helper.setText(R.id.tv_name, item.getQualityProductName() + "");
        helper.setOnClickListener(R.id.cv_photo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> value = new HashMap<>();
                // The cover tap sends only qualityProductId, for example {qualityProductId=12} for
                // id 12.
                value.put("qualityProductId", item.getQualityProductId() + "");
                JumpUtil.jumpFlutterWithParam(mContext, "/prepareLessons", value);
            }
        });
        helper.setOnClickListener(R.id.tv_evaluate, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> value = new HashMap<>();
                // Only the first course is used. With a null or empty course list, courseId is
                // left out and only qualityProductId is sent.
                if(item != null && item.getCourseList() != null && item.getCourseList().size() > 0) {
                    value.put("courseId", item.getCourseList().get(0).getCourseId() + "");
                }
                value.put("qualityProductId", item.getQualityProductId() + "");
                JumpUtil.jumpFlutterWithParam(mContext, "/courseEvaluationList", value);
            }
        });
        helper.setOnClickListener(R.id.tv_comment, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> value = new HashMap<>();
                if(item != null && item.getCourseList() != null && item.getCourseList().size() > 0) {
                    value.put("courseId", item.getCourseList().get(0).getCourseId() + "");
                }
                value.put("qualityProductId", item.getQualityProductId() + "");
                JumpUtil.jumpFlutterWithParam(mContext, "/courseHomeworkList", value);
            }
        });

    }
}
