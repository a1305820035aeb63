/*
 * Adapter for attendance capture rows that show a captured face beside the matched child's avatar.
 * convert sets the name and the multi-result marker, then loads both images as circles at 56dp,
 * each with its own ring colour. An AttendCaptureResult row shows its message, coloured by its
 * code. Any other capture shows a correction control with click listeners. findAttendCapture
 * locates a row by its face file path.
 */
package com.garlanix.tg.teacher.face;

import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garlanix.tg.common.uikit.adapter.BaseAdapter;
import com.garlanix.tg.common.uikit.adapter.BaseViewHolder;
import com.garlanix.tg.common.utils.StringUtils;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.components.GlideCircleTransform;
import com.garlanix.tg.teacher.model.AttendCaptureResult;
import com.garlanix.tg.teacher.model.IAttendCapture;

public class FaceCaptureAdapter extends BaseAdapter<IAttendCapture> {

    /**
     * Pixel size converted once from 56dp and used for both image overrides.
     */
    private int mItemSize;

    public FaceCaptureAdapter() {
        super(R.layout.item_attend_capture, null);
        mItemSize = SizeUtils.dp2px(56f);
    }

    /**
     * Linear scan that returns the first item whose face path equals fileName, or null if none
     * does.
     */
    public IAttendCapture findAttendCapture(String fileName) {
        for (IAttendCapture attendCapture : getItems()) {
            if (StringUtils.equals(attendCapture.getFacePath(), fileName)) {
                return attendCapture;
            }
        }
        return null;
    }

    @Override
    protected void convert(BaseViewHolder helper, IAttendCapture item) {
        // Every row must have compare info holding a child info; both are dereferenced here.
        helper.setText2(R.id.tv_name, item.getCompareInfo().getChildInfo().getChildName())
                .setVisible(R.id.iv_multi_result, item.isMultiResult());
        Glide.with(mContext)
                .load(item.getFacePath())
                .apply(new RequestOptions()
                        .optionalTransform(new GlideCircleTransform(mContext, 3f, 0xFFFFECCA)))
                .override(mItemSize, mItemSize)
                .into((ImageView) helper.getView(R.id.iv_capture));

        Glide.with(mContext)
                .load(item.getCompareInfo().getChildInfo().getPreviewAvatar())
                .apply(new RequestOptions()
                        .optionalTransform(new GlideCircleTransform(mContext, 3f, 0xFFD6E6FF)))
                .override(mItemSize, mItemSize)
                .into((ImageView) helper.getView(R.id.iv_face));
        // Result rows hide the correction text and show the server message instead.
        if (item instanceof AttendCaptureResult) {
            AttendCaptureResult result = (AttendCaptureResult) item;
            helper.setVisible(R.id.tv_correct, false);
            helper.setVisible(R.id.tv_result, true)
                    .setText2(R.id.tv_result, result.getMessage())
                    .setTextColor2(R.id.tv_result, StringUtils.equals("200", result.getCode()) ? 0xff999999 : 0xFFE81717);
        } else {
            // Only non-result rows get click listeners on the avatar and on the correction text.
            helper.setOnItemChildClickListener(R.id.iv_face, new OnItemChildClickListener())
                    .setOnItemChildClickListener(R.id.tv_correct, new OnItemChildClickListener());
            helper.setVisible(R.id.tv_correct, true);
        }
    }
}
