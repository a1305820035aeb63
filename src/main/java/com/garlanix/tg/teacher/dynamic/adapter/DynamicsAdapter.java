/*
 * Binds each feed post to a list row: sender, relative time, rank label, visibility, top or
 * recommended tag, media, likes and comments, and an optional live-stream block. The `convert`
 * method runs on every bind and resets each view's state and listener, because recycled rows would
 * otherwise keep the previous post's values. Clicks are forwarded to the single `IClickListener`
 * field, passing the post and the holder's current adapter position. Media layout picks one of
 * three paths from the image count, and single images are sized by aspect-ratio buckets. Likes and
 * comments go through `initCommentAdapter`, which needs both lists to be non-null.
 */
package com.garlanix.tg.teacher.dynamic.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.UserLoginManager;
import com.garlanix.tg.teacher.Workbench.activity.ViewBigImageActivity;
import com.garlanix.tg.teacher.Workbench.bean.BigImageModel;
import com.garlanix.tg.teacher.base.adapter.BaseAdapter;
import com.garlanix.tg.teacher.base.adapter.BaseViewHolder;
import com.garlanix.tg.teacher.components.GlideRoundTransform;
import com.garlanix.tg.teacher.dynamic.activity.CircleDetailActivity;
import com.garlanix.tg.teacher.dynamic.model.CommentModel;
import com.garlanix.tg.teacher.dynamic.model.DynamicsListBean;
import com.garlanix.tg.teacher.dynamic.utils.DateUtils;
import com.garlanix.tg.teacher.dynamic.utils.TrendsHelper;
import com.garlanix.tg.teacher.ui.commonUI.activity.LivingKeActivity;
import com.garlanix.tg.teacher.ui.commonUI.model.ShareModel;
import com.garlanix.tg.teacher.utils.DensityUtils;
import com.garlanix.tg.teacher.utils.GlideUtil;
import com.garlanix.tg.teacher.utils.ListUtils;
import com.garlanix.tg.teacher.utils.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DynamicsAdapter extends BaseAdapter<DynamicsListBean> {

    /**
     * Width available to a single image: the screen width minus 123dp of horizontal margins. The
     * image-sizing branches scale this by fixed fractions.
     */
    private int totalWidth = DensityUtils.getScreenWidth() - DensityUtils.dp2px(87 + 18 + 18);
    /**
     * Width–height difference limits for single images, converted to pixels. They are compared
     * with the image's own reported width and height, so on a density where `dp2px(50)` is 150, an
     * image of 1000x900 falls under the first limit.
     */
    private int m20 = DensityUtils.dp2px(50);// 宽高差阈值
    private int m40 = DensityUtils.dp2px(100);// 宽高差阈值
    private int m60 = DensityUtils.dp2px(150);// 宽高差阈值

    /**
     * No initial data is passed; rows come from items supplied later through the base adapter.
     */
    public DynamicsAdapter() {
        super(R.layout.item_dynamics_list, null);
    }

    /**
     * Callbacks for row interactions. Each click handler in `convert` checks that the listener is
     * non-null before calling it.
     */
    public interface IClickListener {

        void onClick(int position, long id, DynamicsListBean data);

        void onVisibleClick(int position, View view, DynamicsListBean data);

        void onDeleteClick(int position, View view, DynamicsListBean data);

        void onCommentClick(int position, View view, DynamicsListBean data);

        void onZhouxingClick();

        void onLiveStatusClick(int position, View view, DynamicsListBean data);
    }

    private static final long minute = 60 * 1000;
    private static final long hour = 60 * minute;
    private static final long day = 24 * hour;
    private static final long month = 31 * day;
    private static final long year = 12 * month;
    public IClickListener iClickListener;


    //时间计算
    public static String getTimeFormatText(long date) {
        // A zero or negative timestamp is treated as absent and shows nothing.
        if (date <= 0) {
            return "";
        }
        // A timestamp in the future gives a negative difference and falls through to "刚刚".
        long diff = new Date().getTime() - date;
        long r = 0;
        String timeResult = "";
        // At seven days or more the absolute date is shown instead of a relative count.
        if (diff >= 7 * day) {
            return DateUtils.formateDate(new Date(date));
        }
        // The comparisons are strict, so exactly 24 hours is not more than `day` and gives
        // "24个小时前". For 3h20m, 12,000,000 / 3,600,000 = 3, giving "3个小时前".
        if (diff > day) {
            r = (diff / day);
            timeResult = r + "天前";
        } else if (diff > hour) {
            r = (diff / hour);
            timeResult = r + "个小时前";
        } else if (diff > minute) {
            r = (diff / minute);
            timeResult = r + "分钟前";
        } else {
            timeResult = "刚刚";
        }
        return timeResult;
    }

    /**
     * Shows or hides the likes and comments block, then fills the liker names and a nested comment
     * list. The caller must have replaced null lists, because `size()` is called on both.
     */
    private void initCommentAdapter(DynamicsListBean item, BaseViewHolder helper) {
        View llCommentInfo = helper.getView(R.id.ll_comment_info);
        // The whole block hides only when both lists are empty, and the divider shows only when
        // both are non-empty.
        llCommentInfo.setVisibility((ListUtils.isEmpty(item.getLikeModelList()) && ListUtils.isEmpty(item.getCommentModelList())) ? View.GONE : View.VISIBLE);
        View bottomLine = helper.getView(R.id.view);
        bottomLine.setVisibility(!ListUtils.isEmpty(item.getCommentModelList()) && !ListUtils.isEmpty(item.getLikeModelList()) ? View.VISIBLE : View.GONE);
        helper.getView(R.id.ll_like).setVisibility(ListUtils.isEmpty(item.getLikeModelList()) ? View.GONE : View.VISIBLE);
        helper.getView(R.id.ll_comment).setVisibility(ListUtils.isEmpty(item.getCommentModelList()) ? View.GONE : View.VISIBLE);
        StringBuilder userNames = new StringBuilder();
        // Joins liker names with commas and no trailing comma: [A, B, C] gives "A,B,C", and a
        // single liker gives just "A".
        for (int i = 0; i < item.getLikeModelList().size(); i++) {
            if (item.getLikeModelList().size() == 1) {
                userNames.append(item.getLikeModelList().get(i).getUserName());
            } else {
                if (i < item.getLikeModelList().size() - 1) {
                    userNames.append(item.getLikeModelList().get(i).getUserName() + ",");
                } else {
                    userNames.append(item.getLikeModelList().get(i).getUserName());
                }
            }
        }

        TextView userList = (TextView) helper.getView(R.id.tv_like_list);
        userList.setText(userNames);
        //初始化RecyclerView
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.rv_comment);
        // A new adapter and layout manager are created on every bind, so the nested list always
        // reflects the current post.
        BaseAdapter<CommentModel> baseAdapter = new DynamicsCommentAdapter(item.getCommentModelList());
        // Vertical scrolling is turned off, so the nested comments scroll with the outer list
        // instead of inside the row.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                // 禁止滚动
                return false;
            }
        });
        baseAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (iClickListener != null) {
                    // Passes the comment's index within the nested list, not the row position,
                    // together with the parent post.
                    iClickListener.onCommentClick(position, view, item);
                }
            }
        });
        recyclerView.setAdapter(baseAdapter);
    }

    /**
     * Converts a post id into a RecyclerView position by adding the header count. When the id is
     * missing it still returns -1.
     */
    public int findAdapterPosition(Long dynamicsId) {
        int position = findPositionById(dynamicsId);
        if (position != -1) {
            return position + getHeaderLayoutCount();
        }
        return position;
    }

    public int findPositionById(long dynamicsId) {
        int position = -1;
        // The loop does not stop at the first match, so if an id appears more than once, the last
        // index wins. It returns -1 when nothing matches or the list is empty.
        for (int i = 0; i < getItems().size(); i++) {
            if (dynamicsId == getItems().get(i).getId()) {
                position = i;
            }
        }
        return position;
    }

    public void setIClickListener(IClickListener listener) {
        this.iClickListener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DynamicsListBean item) {
        // Null lists are swapped for empty ones on the item itself. This lets `initCommentAdapter`
        // and later binds call `size()` without checks.
        if (item.getCommentModelList() == null)
            item.setCommentModelList(new ArrayList<>());
        if (item.getLikeModelList() == null)
            item.setLikeModelList(new ArrayList<>());
        helper.setText(R.id.tv_name, item.getSenderModel().getUserName())
                .setText(R.id.tv_time, getTimeFormatText(item.getDateCreated()))
                .setVisible(R.id.tv_rank_content, !StringUtils.isEmpty(item.getRankContent()))
                .setVisible(R.id.tv_rank_level, item.getRankLevel() == 0 ? false : true)
                .setText(R.id.tv_rank_content, item.getRankContent());

        if (TextUtils.isEmpty(item.getContent())){
            helper.setVisible(R.id.tv_content, false);
        }else {
            helper.setText(R.id.tv_content, item.getContent());
            helper.setVisible(R.id.tv_content, true);
        }

        int rankLevel = item.getRankLevel();
        switch (rankLevel) {
            case 3:
                SpannableString str3 = new SpannableString(mContext.getString(R.string.dynamics_evaluation_fine));
                // Bolds the resource text from its start up to, but not including, the first ":".
                str3.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, mContext.getString(R.string.dynamics_evaluation_fine).indexOf(":"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tv_rank_level, str3);
                break;
            case 2:
                SpannableString str2 = new SpannableString(mContext.getString(R.string.dynamics_evaluation_good));
                str2.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, mContext.getString(R.string.dynamics_evaluation_good).indexOf(":"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tv_rank_level, str2);
                break;
            case 1:
                SpannableString str1 = new SpannableString(mContext.getString(R.string.dynamics_evaluation_general));
                str1.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, mContext.getString(R.string.dynamics_evaluation_general).indexOf(":"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tv_rank_level, str1);
                break;
        }

        //仅一个孩子时显示可见范围
        if(!ListUtils.isEmpty(item.getChildModelList()) && item.getChildModelList().size() == 1) {
            helper.setVisible(R.id.tv_visibility_name, true);
            String text = item.getChildModelList().get(0).getName() + "可见";
            SpannableString str = new SpannableString(text);
            str.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, text.indexOf("可见"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView)helper.getView(R.id.tv_visibility_name)).setText(str);
        }else {
            helper.setVisible(R.id.tv_visibility_name, false);
        }

        //周星老师点击
        helper.setOnClickListener(R.id.tv_visibility_name, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(iClickListener != null){
                    iClickListener.onZhouxingClick();
                }
            }
        });

        Glide.with(mContext)
                .load(item.getSenderModel().getLogo())
                .placeholder(R.mipmap.ic_default_round_avatar)
                .error(R.mipmap.ic_default_round_avatar)
                .apply(new RequestOptions().optionalTransform(new GlideRoundTransform(mContext, 8)))
                .into((ImageView) helper.getView(R.id.iv_head));
        //周星老师
        if (item.getSenderModel().getTitle() != null && !item.getSenderModel().getTitle().equals("")) {
            helper.setText(R.id.tv_dynamics_title, "周星老师");
            helper.setVisible(R.id.ll_dynamics_title, true);
        } else {
            helper.setVisible(R.id.ll_dynamics_title, false);
        }
        //是否置顶
        if (item.getIsTop() == 1) {
            helper.setVisible(R.id.tv_recommend, false);
            TextView tvTop = helper.getView(R.id.tv_top);
            if (!TextUtils.isEmpty(item.getRecommendedTag())) {
                tvTop.setText(item.getRecommendedTag());
                tvTop.setVisibility(View.VISIBLE);
            } else {
                tvTop.setVisibility(View.INVISIBLE);
            }

        } else {
            if (TextUtils.isEmpty(item.getRecommendedTag())) {
                TextView tvRecommend = helper.getView(R.id.tv_recommend);
                TextView tvTop = helper.getView(R.id.tv_top);
                tvRecommend.setVisibility(View.INVISIBLE);
                tvTop.setVisibility(View.INVISIBLE);
            } else {
                helper.setVisible(R.id.tv_recommend, true);
                helper.setText(R.id.tv_recommend, item.getRecommendedTag());
                helper.getView(R.id.tv_top).setVisibility(View.INVISIBLE);
            }
        }
        if (UserLoginManager.getInstance().isLogin()) {

            if (item.getLikeModelList() == null) {
                item.setLikeModelList(new ArrayList<>());
            } else {
                if (item.getLikeModelList().size() != 0) {
                    for (int i = 0; i < item.getLikeModelList().size(); i++) {
                        int userId = item.getLikeModelList().get(i).getUserId();
                        int userId2 = Integer.parseInt(UserLoginManager.getInstance().getUserInfo().getUserId());
                    }
                }
            }

        }


        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iClickListener != null) {
                    // The position is read at click time, so it stays correct after rows are
                    // inserted or removed since this bind.
                    iClickListener.onClick(helper.getAdapterPosition(), item.getId(), item);
                }
            }
        });
        helper.setOnClickListener(R.id.iv_user, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iClickListener != null) {
                    iClickListener.onVisibleClick(helper.getAdapterPosition(), v, item);
                }
            }
        });
        helper.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iClickListener != null) {
                    iClickListener.onDeleteClick(helper.getAdapterPosition(), v, item);
                }
            }
        });

        helper.setOnClickListener(R.id.iv_comment, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iClickListener != null) {
                    iClickListener.onCommentClick(helper.getAdapterPosition(), v, item);
                }
            }
        });
        // Media has three paths. With no images, only the first multimedia entry is used, and only
        // if its type is "1", as a video cover. Exactly one image gets a sized single view. Two or
        // more images use a grid.
        if (ListUtils.isEmpty(item.getImgModelList())) {
            if (ListUtils.isEmpty(item.getMultimediaModelList())) {
                helper.getView(R.id.fl_video).setVisibility(View.GONE);
                helper.getView(R.id.iv_one).setVisibility(View.GONE);
                helper.getView(R.id.rv_iv).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.iv_one).setVisibility(View.GONE);
                helper.getView(R.id.rv_iv).setVisibility(View.GONE);
                TextView durationTv = (TextView) helper.getView(R.id.tv_video_duration);
                final DynamicsListBean.MultimediaModelBean multimedia = item.getMultimediaModelList().get(0);
                String type = multimedia.getType();
                if ("1".equals(type)) {
                    helper.getView(R.id.fl_video).setVisibility(View.VISIBLE);
                    GlideUtil.glide((ImageView) helper.getView(R.id.iv_post_cover), multimedia.getCoverUrl(), R.mipmap.ic_1_to_1_coponent);
                    helper.getView(R.id.iv_post_cover).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the cover opens the player only when the link is non-empty.
                            // Otherwise the tap does nothing.
                            if (!com.blankj.utilcode.util.StringUtils.isEmpty(multimedia.getLink())) {
                                LivingKeActivity.startActivitySerialable(mContext, new ShareModel("动态视频", multimedia.getLink()));
                            }
                        }
                    });
                    durationTv.setText(multimedia.getVideoDurationDesc());
                } else {
                    helper.getView(R.id.fl_video).setVisibility(View.GONE);
                }
            }
        } else if (item.getImgModelList().size() == 1) {
            helper.getView(R.id.fl_video).setVisibility(View.GONE);
            helper.getView(R.id.rv_iv).setVisibility(View.GONE);
            ImageView imageView = helper.getView(R.id.iv_one);

            imageView.setVisibility(View.VISIBLE);
            final DynamicsListBean.ImgModeBean imgMode = item.getImgModelList().get(0);
            final double width = imgMode.getWidth();
            final double height = imgMode.getHeight();
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            // Missing or non-positive dimensions fall back to a fixed 500x282 pixel box; 500 × 9 /
            // 16 ≈ 281, which is close to 16:9.
            if (width <= 0 || height <= 0) {
                //模拟一个16:9的图片比例
                layoutParams.width = 500;
                layoutParams.height = 282;
            } else {
                if (width == height) {//1:1,显示宽度0.7
                    layoutParams.width = (int) (totalWidth * 0.7);
                    layoutParams.height = layoutParams.width;
                } else if (width > height) {// 宽图:
                    // For wide images the display width shrinks as the difference grows: 1.0, 0.9,
                    // 0.85 or 0.8 of `totalWidth`. The height keeps the image ratio. For example,
                    // a 1000x900 image with `m20` at 150 gets full width and height `totalWidth` ×
                    // 0.9.
                    if (height + m20 > width) {//宽高差小于m20,宽度为totalWidth
                        layoutParams.width = totalWidth;
                        layoutParams.height = (int) (layoutParams.width * height / width);
                    } else if (height + m40 > width) {//宽高差小于m40，显示宽度0.9

                        layoutParams.width = (int) (totalWidth * 0.9);
                        layoutParams.height = (int) (layoutParams.width * height / width);
                    } else if (height + m60 > width) {//宽高差小于m60，显示宽度0.85

                        layoutParams.width = (int) (totalWidth * 0.85);
                        layoutParams.height = (int) (layoutParams.width * height / width);
                    } else {//其他，显示宽度0.8

                        layoutParams.width = (int) (totalWidth * 0.8);
                        layoutParams.height = (int) (layoutParams.width * height / width);
                    }

                } else if (width < height) {// 长图

                    // Tall images get narrower as the difference grows: 0.7, 0.6, 0.5, then 0.4.
                    // The height keeps the ratio, except for very tall images.
                    if (width + m20 > height) {//宽高差小于m20,显示宽度0.7

                        layoutParams.width = (int) (totalWidth * 0.7);
                        layoutParams.height = (int) (layoutParams.width * height / width);
                    } else if (width + m40 > height) {//宽高差小于m40，显示宽度0.6

                        layoutParams.width = (int) (totalWidth * 0.6);
                        layoutParams.height = (int) (layoutParams.width * height / width);
                    } else if (width + m60 > height) {//宽高差小于m60，显示宽度0.5

                        layoutParams.width = (int) (totalWidth * 0.5);
                        layoutParams.height = (int) (layoutParams.width * height / width);
                    } else {//其他：特长图显示宽度0.3、高度为宽度3倍，否则显示宽度0.4

                        // Beyond 3.5:1 the height is capped at three times the width. For example,
                        // a 300x1200 image gets 0.3 of `totalWidth` and a height three times that,
                        // so the row does not grow to the full ratio.
                        if (height > width * 3.5) {
                            layoutParams.width = (int) (totalWidth * 0.3);
                            layoutParams.height = layoutParams.width * 3;
                        } else {
                            layoutParams.width = (int) (totalWidth * 0.4);
                            layoutParams.height = (int) (layoutParams.width * height / width);
                        }
                    }
                }
            }
            imageView.setLayoutParams(layoutParams);
            // The image is decoded at the computed box size rather than its source size.
            Glide.with(mContext)
                    .load(item.getImgModelList().get(0).getLink())
                    .override(layoutParams.width, layoutParams.height)
                    .into((ImageView) helper.getView(R.id.iv_one));

            TrendsHelper.loadVideoPreview(mContext, imageView, item.getImgModelList().get(0).getLink());

            helper.setOnClickListener(R.id.iv_one, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the first image's link is passed, so the viewer opens on that single
                    // image.
                    ViewBigImageActivity.startActivity(mContext, new BigImageModel(item.getImgModelList().get(0).getLink()));
                }
            });

        } else {


            RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.rv_iv);
            recyclerView.setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_one).setVisibility(View.GONE);
            helper.getView(R.id.fl_video).setVisibility(View.GONE);

            // Three columns. The item adapter reports taps with an index and the full URL list, or
            // asks for more, which opens the post's detail screen by id.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            RecyclerView.Adapter baseAdapter = new DynamicsItemAdapter(item.getImgModelList());
            ((DynamicsItemAdapter) baseAdapter).setOnListener(new DynamicsItemAdapter.IImageListener() {
                @Override
                public void onClick(int index, List<String> urlList) {
                    BigImageModel model = new BigImageModel(index);
                    model.imageList = urlList;
                    ViewBigImageActivity.startActivity(mContext, model);
                }

                @Override
                public void onMore() {
                    mContext.startActivity(CircleDetailActivity.getIntent(mContext, item.getId()));

                }
            });
            recyclerView.setAdapter(baseAdapter);
        }


        // Runs after the null lists above have been replaced.
        initCommentAdapter(item, helper);
        // ---------------------------以下处理直播Item-----------------------------------
        boolean isLive = item.getBuzzType() == 9;
        helper.setVisible(R.id.rl_live, isLive);
        if (isLive) {
            GlideUtil.glideCircle((ImageView) helper.getView(R.id.iv_head_portrait), item.getJumpUrlLogo(), 8);
            helper.setText(R.id.tv_title, item.getJumpUrlTitle());
            helper.setOnClickListener(R.id.rl_live, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iClickListener != null) {
                        iClickListener.onLiveStatusClick(helper.getAdapterPosition(), v, item);
                    }
                }
            });

            helper.setVisible(R.id.iv_user,true);
            helper.setVisible(R.id.tv_visibility_name, false);
        } else {
            helper.setVisible(R.id.iv_user, false);
        }

    }
}
