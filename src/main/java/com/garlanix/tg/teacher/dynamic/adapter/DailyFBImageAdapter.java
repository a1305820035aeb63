/*
 * Shows the photos picked for a post as a grid of square cells. A leading "choose" cell appears
 * unless the list holds exactly 50 entries. When mType is 0 the grid stops at nine cells, and the
 * ninth becomes a "(+N)" overflow tile. onBindViewHolder maps each cell position to a list index,
 * then passes a 1-based position to showImage and listener, which subtract one to reach the bean.
 * Taps are routed by the bean's upload status string and by mFenStr: failed uploads go back to the
 * host through IOnClickListener, and finished ones open either the full-screen preview or, in
 * distribution mode, DailyUIActivity for result. Binding also writes image bounds and a recomputed
 * status string back into the shared beans, and the click handlers read these later.
 */
package com.garlanix.tg.teacher.dynamic.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.dynamic.activity.DailyFBActivity;
import com.garlanix.tg.teacher.dynamic.activity.DailyUIActivity;
import com.garlanix.tg.teacher.dynamic.bean.FenFaBean;
import com.garlanix.tg.teacher.dynamic.bean.PublicLocalBean;
import com.garlanix.tg.teacher.dynamic.bean.RightBean;
import com.garlanix.tg.teacher.dynamic.widget.SquareImageView;
import com.garlanix.tg.teacher.dynamic.widget.SquareLinearLayout;
import com.garlanix.tg.teacher.photopreview.PreviewActivity;
import com.garlanix.tg.teacher.utils.ToastUtil;
import com.garlanix.tg.teacher.widget.SquareRelativeLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DailyFBImageAdapter extends RecyclerView.Adapter<DailyFBImageAdapter.DailyFBHolder> {
    private Context mContext;
    /**
     * The list is mutated in place: binding stores width, height and status text on its beans, and
     * dailyUI fills in courseId and the filter list.
     */
    private List<PublicLocalBean> mList;
    /**
     * A value of 0 limits the grid to nine cells with an overflow tile; any other value shows
     * every photo.
     */
    private int mType;
    /**
     * Only the exact value "是" (yes) turns on distribution mode; anything else, including the
     * default "否" (no), makes tapping a finished photo open the preview.
     */
    private String mFenStr = "否";
    /**
     * Every call through this listener is null-guarded, so taps do nothing until
     * setIOnClickListener has been called.
     */
    private IOnClickListener listener;

    public DailyFBImageAdapter(Context mContext, List<PublicLocalBean> mList, int type) {
        this.mContext = mContext;
        this.mList = mList;
        this.mType = type;
    }

    /**
     * Takes a 1-based position, so the bean is at position - 1. mContext must be a
     * DailyFBActivity, because this reads that activity's right list and launches the editor
     * through it for result with request code 10.
     */
    private void dailyUI(@SuppressLint("RecyclerView") int position) {
        Intent intent = new Intent(mContext, DailyUIActivity.class);
        intent.putExtra("url", mList.get(position - 1).getUrl());//照片url
        // An unset course defaults to the courseId of the first entry in the activity's right
        // list, so that list must be non-empty whenever courseId is 0.
        if (mList.get(position - 1).getCourseId() == 0) {//默认班级
            mList.get(position - 1).setCourseId(((DailyFBActivity) mContext).getRightList().get(0).getCourseId());
        }
        // The filter list is built once and cached on the bean, so reopening the same photo reuses
        // it instead of matching again. getFenFaBeanList must be non-null here, and listener
        // checks that before calling.
        if (mList.get(position - 1).getFilterBeanList() == null) {
            List<PublicLocalBean.FilterBean> filterList = new ArrayList<>();
            for (FenFaBean fenFaBean : mList.get(position - 1).getFenFaBeanList()) {
                // Keeps only recognised children whose id matches some childId in the right list.
                // The break stops at the first match, so each FenFaBean adds at most one
                // FilterBean; for example, ids 4, 7 and 9 against childIds 7 and 9 give two
                // entries.
                for (int i = 0; i < ((DailyFBActivity) mContext).getRightList().size(); i++) {
                    if (fenFaBean.getId() == ((DailyFBActivity) mContext).getRightList().get(i).getChildId()) {
                        filterList.add(new PublicLocalBean.FilterBean(fenFaBean.getId(), fenFaBean.getHeadUrl(), fenFaBean.getName(), fenFaBean.getClassName(), fenFaBean.getCourseId()));
                        break;
                    }
                }
            }
            mList.get(position - 1).setFilterBeanList(filterList);
        }
        intent.putExtra("courseId", mList.get(position - 1).getCourseId());//班级
        intent.putExtra("FilterList", (Serializable) mList.get(position - 1).getFilterBeanList());
        // This extra carries the 0-based list index, unlike the 1-based position parameter.
        intent.putExtra("position", position - 1);
        ((DailyFBActivity) mContext).startActivityForResult(intent, 10);
    }

    @Override
    public int getItemCount() {
        // Exactly 50 photos drops the choose cell; any other size adds one cell in front for it.
        // With mType 0, 5 photos give 6 cells, 8 give 9, 12 give 9 (choose, seven photos, overflow
        // tile), and 50 give 9 (eight photos plus the tile).
        if (mList.size() == 50) {
            if (mType == 0) {
                return mList.size() <= 9 ? mList.size() : 9;
            } else {
                return mList.size();
            }
        } else {
            if (mType == 0) {
                return mList.size() <= 8 ? mList.size() + 1 : 9;
            } else {
                return mList.size() + 1;
            }
        }

    }

    /**
     * This only stores the value; the labels are computed during binding, so cells show the new
     * mode only after they are bound again.
     */
    public void setFenfaText(String str) {
        mFenStr = str;
    }

    /**
     * Installs the tap handler for a photo cell, using the same 1-based position as showImage. The
     * status string is read when the tap happens, not at bind time.
     */
    private void listener(@SuppressLint("RecyclerView") int position, DailyFBHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A failed upload is retried through the host, and a tap during an upload is
                // ignored.
                if ("上传失败".equals(mList.get(position - 1).getUploadStr())) {
                    if (listener != null) {
                        listener.onUpload(position - 1);
                    }
                } else if ("上传中".equals(mList.get(position - 1).getUploadStr())) {

                } else {
                    if ("是".equals(mFenStr)) {
                        // In distribution mode, a photo whose recognition list is still null only
                        // shows a wait toast; an empty, non-null list still opens the editor.
                        if (mList.get(position - 1).getFenFaBeanList() == null) {
                            ToastUtil.showToast("正在识别中，请稍后查看");
                        } else {
                            if ("上传失败".equals(mList.get(position - 1).getUploadStr())) {
                                if (listener != null) {
                                    listener.onUpload(position - 1);
                                }
                            } else if ("上传中".equals(mList.get(position - 1).getUploadStr())) {

                            } else {
                                dailyUI(position);
                            }
                        }
                    } else {
                        viewImage(position);
                    }
                }

            }
        });

    }

    /**
     * Makes the image and delete button visible, hides the overflow count and wires up deletion.
     * Holders come back from recycling with the overflow tile's settings, so these visibilities
     * have to be reset here.
     */
    private void showImage(@SuppressLint("RecyclerView") int position, DailyFBHolder holder) {
        holder.tvNum.setVisibility(View.GONE);
        holder.ivDelete.setVisibility(View.VISIBLE);
        holder.ivImage.setVisibility(View.VISIBLE);
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Deletion goes ahead with no status, after a failed upload, or in
                    // distribution mode once recognition has returned; a toast refuses it during
                    // upload or while recognition is pending. Labels written during binding, such
                    // as "识别中" (recognising), fall through to the mode check.
                    if (TextUtils.isEmpty(mList.get(position - 1).getUploadStr())) {
                        listener.onDelete(position - 1);
                    } else {
                        if ("上传中".equals(mList.get(position - 1).getUploadStr())) {
                            ToastUtil.showToast("图片上传中，请稍后");
                        } else if ("上传失败".equals(mList.get(position - 1).getUploadStr())) {
                            listener.onDelete(position - 1);
                        } else if ("是".equals(mFenStr)) {
                            if (mList.get(position - 1).getFenFaBeanList() == null) {
                                ToastUtil.showToast("智能识别中，请稍后");
                            } else {
                                listener.onDelete(position - 1);
                            }
                        } else {
                            listener.onDelete(position - 1);
                        }
                    }
                }
            }
        });
    }

    public void setIOnClickListener(IOnClickListener listener) {
        this.listener = listener;
    }

    /**
     * 照片预览
     */
    private void viewImage(@SuppressLint("RecyclerView") int position) {
        Intent intent = new Intent(mContext, PreviewActivity.class);
        Bundle bundle = new Bundle();
        ArrayList<String> listData = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            listData.add(mList.get(i).getUrl());
        }
        bundle.putStringArrayList("IMAGE_INFO", listData);
        bundle.putInt("CURRENT_ITEM", position - 1);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @NonNull
    @Override
    public DailyFBHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new DailyFBHolder(LayoutInflater.from(mContext).inflate(R.layout.item_fb_image, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DailyFBHolder dailyFBHolder, int i, @NonNull List<Object> payloads) {
        // Payloads are ignored, and the base class forwards to the two-argument overload, so a
        // partial update rebinds the whole cell.
        super.onBindViewHolder(dailyFBHolder, i, payloads);

    }

    @Override
    public void onBindViewHolder(@NonNull DailyFBHolder holder, @SuppressLint("RecyclerView") int position) {
        // With 50 photos there is no choose cell, so the adapter position equals the list index.
        // position + 1 is passed because the helpers expect a 1-based value.
        if (mList.size() == 50) {
            holder.tvFenNum.setText("");
            holder.tvFenNum.setVisibility(View.VISIBLE);
            holder.llChoose.setVisibility(View.GONE);
            holder.rlImage.setVisibility(View.VISIBLE);
            if (mType == 0) {
                // Positions 0 to 7 show photos, and position 8 becomes the overflow tile.
                if (position < 8) {
                    holder.llChoose.setVisibility(View.GONE);
                    holder.rlImage.setVisibility(View.VISIBLE);
                    showImage(position + 1, holder);
                    listener(position + 1, holder);

                } else {
                    if (mList.size() > 8) {
                        holder.llChoose.setVisibility(View.GONE);
                        holder.rlImage.setVisibility(View.VISIBLE);
                        holder.tvFenNum.setVisibility(View.GONE);
                        holder.tvNum.setVisibility(View.VISIBLE);
                        holder.ivDelete.setVisibility(View.GONE);
                        holder.ivImage.setVisibility(View.VISIBLE);
                        // The whole cell now reports onMore instead of opening the preview or the
                        // editor.
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onMore();
                                }
                            }
                        });
                        // 50 - 9 = 41, so the tile reads "（+41）", and the photo at index 8 is
                        // still drawn beneath the count.
                        holder.tvNum.setText("（+" + (mList.size() - 9) + "）");
                    } else {
                        holder.llChoose.setVisibility(View.GONE);
                        holder.rlImage.setVisibility(View.VISIBLE);
                        showImage(position + 1, holder);
                    }
                }
            } else {
                holder.llChoose.setVisibility(View.GONE);
                holder.rlImage.setVisibility(View.VISIBLE);
                showImage(position + 1, holder);
                listener(position + 1, holder);
            }

            // Reads only the image bounds, allocating no pixels, and stores the width and height
            // on the bean. A non-null bitmap is recycled at once.
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            PublicLocalBean publicLocalBean = mList.get(position);
            Bitmap b = BitmapFactory.decodeFile(publicLocalBean.getUrl(), opts);
            if (b != null) {
                b.recycle();
            }
            publicLocalBean.setHeight(opts.outHeight);
            publicLocalBean.setWidth(opts.outWidth);
            Glide.with(mContext).load(mList.get(position).getUrl()).into(holder.ivImage);
            // An empty status hides the label, "uploading" and "upload failed" are shown as they
            // are, and any other value is shown only in distribution mode.
            if (!TextUtils.isEmpty(publicLocalBean.getUploadStr())) {//分发显示
                if ("上传中".equals(publicLocalBean.getUploadStr())) {
                    holder.tvFenNum.setText("上传中");
                    holder.tvFenNum.setVisibility(View.VISIBLE);
                } else if ("上传失败".equals(publicLocalBean.getUploadStr())) {
                    holder.tvFenNum.setText("上传失败");
                    holder.tvFenNum.setVisibility(View.VISIBLE);
                } else {
                    if ("是".equals(mFenStr)) {
                        holder.tvFenNum.setText(publicLocalBean.getUploadStr());
                        // For beans flagged by isShi, the label is recomputed and written back
                        // into uploadStr. A null recognition list gives "识别中"; otherwise the label
                        // is "共分发N人" with N the list size, so three children give "共分发3人". The
                        // stored value keeps uploadStr non-empty for the click and delete
                        // handlers.
                        if (publicLocalBean.isShi()) {
                            if (publicLocalBean.getFenFaBeanList() == null) {
                                publicLocalBean.setUploadStr("识别中");
                                holder.tvFenNum.setText("识别中");
                            } else {
                                if (mList.get(position).getFenFaBeanList().size() == 0) {
                                    publicLocalBean.setUploadStr("共分发0人");
                                    holder.tvFenNum.setText("共分发0人");
                                } else {
                                    publicLocalBean.setUploadStr("共分发" + mList.get(position).getFenFaBeanList().size() + "人");
                                    holder.tvFenNum.setText("共分发" + mList.get(position).getFenFaBeanList().size() + "人");
                                }
                            }
                        }
                        holder.tvFenNum.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvFenNum.setText("");
                        holder.tvFenNum.setVisibility(View.GONE);
                    }
                }
            } else {
                holder.tvFenNum.setText("");
                holder.tvFenNum.setVisibility(View.GONE);
            }
        } else {
            // Any other size keeps the choose cell at position 0, so the position is already the
            // 1-based value the helpers expect, and the bean sits at position - 1.
            holder.tvFenNum.setText("");
            holder.tvFenNum.setVisibility(View.GONE);
            if (mType == 0) {
                if (position == 0) {
                    holder.llChoose.setVisibility(View.VISIBLE);
                    holder.rlImage.setVisibility(View.GONE);
                    // The choose cell only reports onChoose to the host.
                    holder.llChoose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onChoose();
                            }
                        }
                    });
                } else {
                    // Positions 1 to 7 show the photos at indexes 0 to 6. Position 8 is either the
                    // overflow tile or, with exactly eight photos, the last photo.
                    if (position < 8) {
                        holder.llChoose.setVisibility(View.GONE);
                        holder.rlImage.setVisibility(View.VISIBLE);
                        showImage(position, holder);
                        listener(position, holder);

                    } else {
                        if (mList.size() > 8) {
                            holder.llChoose.setVisibility(View.GONE);
                            holder.rlImage.setVisibility(View.VISIBLE);
                            holder.tvFenNum.setVisibility(View.GONE);
                            holder.tvNum.setVisibility(View.VISIBLE);
                            holder.ivDelete.setVisibility(View.GONE);
                            holder.ivImage.setVisibility(View.VISIBLE);
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (listener != null) {
                                        listener.onMore();
                                    }
                                }
                            });
                            // With 12 photos this reads "（+4）": cells 1 to 7 hold seven photos,
                            // the tile sits over the eighth, and 12 - 8 = 4 photos lie beyond it.
                            holder.tvNum.setText("（+" + (mList.size() - 8) + "）");
                        } else {//数据只有8个图片时
                            holder.llChoose.setVisibility(View.GONE);
                            holder.rlImage.setVisibility(View.VISIBLE);
                            showImage(position, holder);
                            listener(position, holder);
                        }
                    }
                }
            } else {
                if (position == 0) {
                    holder.llChoose.setVisibility(View.VISIBLE);
                    holder.rlImage.setVisibility(View.GONE);
                    holder.llChoose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onChoose();
                            }
                        }
                    });
                } else {
                    holder.llChoose.setVisibility(View.GONE);
                    holder.rlImage.setVisibility(View.VISIBLE);
                    showImage(position, holder);
                    listener(position, holder);
                }
            }
            // Position 0 is the choose cell and has no bean, so decoding and the status label
            // start from position 1.
            if (position > 0) {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inJustDecodeBounds = true;
                PublicLocalBean publicLocalBean = mList.get(position - 1);
                Bitmap b = BitmapFactory.decodeFile(publicLocalBean.getUrl(), opts);
                if (b != null) {
                    b.recycle();
                }
                publicLocalBean.setHeight(opts.outHeight);
                publicLocalBean.setWidth(opts.outWidth);
                Glide.with(mContext).load(mList.get(position - 1).getUrl()).into(holder.ivImage);
                if (!TextUtils.isEmpty(publicLocalBean.getUploadStr())) {//分发显示
                    if ("上传中".equals(publicLocalBean.getUploadStr())) {
                        holder.tvFenNum.setText("上传中");
                        holder.tvFenNum.setVisibility(View.VISIBLE);
                    } else if ("上传失败".equals(publicLocalBean.getUploadStr())) {
                        holder.tvFenNum.setText("上传失败");
                        holder.tvFenNum.setVisibility(View.VISIBLE);
                    } else {
                        if ("是".equals(mFenStr)) {
                            holder.tvFenNum.setText(publicLocalBean.getUploadStr());
                            // This uses the same recompute-and-store rule as the 50-photo branch,
                            // with the bean at position - 1.
                            if (publicLocalBean.isShi()) {
                                if (publicLocalBean.getFenFaBeanList() == null) {
                                    publicLocalBean.setUploadStr("识别中");
                                    holder.tvFenNum.setText("识别中");
                                } else {

                                    if (mList.get(position - 1).getFenFaBeanList().size() == 0) {
                                        publicLocalBean.setUploadStr("共分发0人");
                                        holder.tvFenNum.setText("共分发0人");
                                    } else {
                                        publicLocalBean.setUploadStr("共分发" + mList.get(position - 1).getFenFaBeanList().size() + "人");
                                        holder.tvFenNum.setText("共分发" + mList.get(position - 1).getFenFaBeanList().size() + "人");
                                    }
                                }
                            }
                            holder.tvFenNum.setVisibility(View.VISIBLE);
                        } else {
                            holder.tvFenNum.setText("");
                            holder.tvFenNum.setVisibility(View.GONE);
                        }
                    }
                } else {
                    holder.tvFenNum.setText("");
                    holder.tvFenNum.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Holds the views of item_fb_image: photo cells use rlImage, the choose cell uses llChoose,
     * tvNum carries the overflow count and tvFenNum the status label.
     */
    public static class DailyFBHolder extends RecyclerView.ViewHolder {
        private SquareRelativeLayout rlImage;
        private SquareImageView ivImage;
        private ImageView ivDelete;
        private TextView tvNum;
        private TextView tvFenNum;
        private SquareLinearLayout llChoose;

        public DailyFBHolder(@NonNull View itemView) {
            super(itemView);
            rlImage = itemView.findViewById(R.id.rl_image);
            ivImage = itemView.findViewById(R.id.iv_image);
            ivDelete = itemView.findViewById(R.id.iv_delete);
            tvNum = itemView.findViewById(R.id.tv_num);
            tvFenNum = itemView.findViewById(R.id.tv_fen_num);
            llChoose = itemView.findViewById(R.id.ll_choose);
        }
    }

    /**
     * onDelete and onUpload receive 0-based list indexes, already converted from the 1-based
     * positions used inside the adapter.
     */
    public interface IOnClickListener {
        void onChoose();

        void onMore();

        void onDelete(int position);

        void onUpload(int position);
    }
}
