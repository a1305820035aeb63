/*
 * Binds one feed post, a TrendsModel, into a RecyclerView row. bindData fills, in a fixed order,
 * the sender header, the text and rating block, the praise and comment area, the picture or video
 * area and, for buzz type 9, a live block. User gestures are not handled here but forwarded
 * through OnTrendsActionListener, whose field is read when a click happens, not when the row is
 * bound. Sizes for the single-picture layout are worked out once in the constructor from the
 * screen width. Two fields, mLastTime and mZan, persist across binds of the recycled holder and
 * drive click debouncing and the like toggle.
 */
package com.garlanix.tg.teacher.dynamic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.TeacherApplication;
import com.garlanix.tg.teacher.UserLoginManager;
import com.garlanix.tg.teacher.base.adapter.BaseViewHolder;
import com.garlanix.tg.teacher.components.GlideRoundTransform;
import com.garlanix.tg.teacher.dynamic.activity.CircleDetailActivity;
import com.garlanix.tg.teacher.dynamic.enums.CommentType;
import com.garlanix.tg.teacher.dynamic.enums.SubjectType;
import com.garlanix.tg.teacher.dynamic.model.ChildModel;
import com.garlanix.tg.teacher.dynamic.model.CommentConfig;
import com.garlanix.tg.teacher.dynamic.model.CommentModel;
import com.garlanix.tg.teacher.dynamic.model.ImageModel;
import com.garlanix.tg.teacher.dynamic.model.MultimediaModelList;
import com.garlanix.tg.teacher.dynamic.model.ScoreModel;
import com.garlanix.tg.teacher.dynamic.model.TrendsModel;
import com.garlanix.tg.teacher.dynamic.utils.ImageLoader;
import com.garlanix.tg.teacher.dynamic.utils.TrendsHelper;
import com.garlanix.tg.teacher.dynamic.utils.UrlUtils;
import com.garlanix.tg.teacher.dynamic.widget.CommentListView;
import com.garlanix.tg.teacher.dynamic.widget.NineGridImageViewAdapter;
import com.garlanix.tg.teacher.dynamic.widget.PraiseListView;
import com.garlanix.tg.teacher.dynamic.widget.SnsPopupWindow;
import com.garlanix.tg.teacher.dynamic.widget.WarpLinearLayout;
import com.garlanix.tg.teacher.http.utils.LogUtils;
import com.garlanix.tg.teacher.utils.DensityUtils;
import com.garlanix.tg.teacher.utils.GlideUtil;
import com.garlanix.tg.teacher.utils.ListUtils;
import com.garlanix.tg.teacher.utils.StringUtils;
import com.tencent.qcloud.uikit.common.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Views are looked up by id through BaseViewHolder's getView, setText, setVisible and
 * setOnClickListener helpers, so the row layout must contain every id used below, and single_image
 * must sit in a LinearLayout because its params are cast to LinearLayout.LayoutParams.
 */
public class BaseTrendsHolder extends BaseViewHolder {
    private OnTrendsActionListener mActionListener;
    /**
     * Column count used only to derive mItemSize; the picture grid in bindRVTrendsMediaContent is
     * given its own literal 3 for GridLayoutManager.
     */
    private int mItemCount = 3;
    /**
     * Grid cell edge derived in the constructor from the container width, the gaps between
     * mItemCount columns and the column count.
     */
    private int mItemSize;
    private int mSpacing;
    /**
     * Time of the last accepted like tap, shared by the popup's like item and btn_link, so a tap
     * on either within 700 ms of the last accepted one is ignored.
     */
    private long mLastTime;
    /**
     * Like state read by btn_link: false makes it send onLike(model, true), true makes it send
     * onLike(model, false).
     */
    private boolean mZan;
    /**
     * 图片显示规则A、B、C、D
     */
    private int mSpaceA, mSpaceB, mSpaceC, mSpaceD, mTotalWidth;

    /**
     * Callbacks for everything the row cannot do itself; the holder null-checks the listener
     * before each call, so gestures made while no listener is set are dropped.
     */
    public interface OnTrendsActionListener {
        /**
         * isLike is true when the user asks to like and false when asking to unlike; the holder
         * only sends the request and changes neither mZan nor the popup title itself.
         */
        void onLike(TrendsModel model, boolean isLike);

        void onComment(CommentConfig model);

        void onVisible(TrendsModel model);

        void onImagePreview(List<String> thumbList, List<String> sourceList, int position);

        void onVideoPlayer(String thumbUrl, String videoUrl);

        void onLiveStatus(TrendsModel trendsModel);
    }

    public BaseTrendsHolder(Context context, View itemView) {
        super(itemView);
        // Width available for grid cells is the screen width minus 78 dp as measured by
        // TrendsHelper, while the single-picture rules below are based on DensityUtils' screen
        // width.
        int containerWidth = TrendsHelper.getScreenWidth(context) - TrendsHelper.dp2px(78);
        mSpacing = TrendsHelper.dp2px(2);
        // The cast applies to the whole difference before the integer division, so the remainder
        // is dropped; e.g. a 900 px container with 6 px spacing gives (900 - 12) / 3 = 296 px.
        mItemSize = (int) (containerWidth - (mItemCount - 1) * mSpacing * 1.0f) / mItemCount;

        //显示规则A、B、C、D
        int size = DensityUtils.getScreenWidth();
        // A portrait picture whose height exceeds its width by less than size/10 uses rule A, by
        // less than size/9 rule B, by less than size/8 rule C; on a 1080 px screen these
        // thresholds are 108, 120 and 135.
        mSpaceA = size / 10;//屏幕宽1/10
        mSpaceB = size / 9;//屏幕宽1/9
        mSpaceC = size / 8;//屏幕宽1/8
        mSpaceD = size / 7;//屏幕宽1/7
        //单图时显示宽
        mTotalWidth = DensityUtils.getScreenWidth() - DensityUtils.dp2px(30);
    }


    /**
     * Shows rl_live only for buzz type 9, filling it from the post content, jump title and jump
     * logo and sending taps to onLiveStatus. Because bindData calls it last, its hiding of
     * shop_name_tv overrides the visibility label set by bindTrendsHeader, and it decides
     * iv_user's visibility after the header attached iv_user's click listener.
     */
    private void bindLiveLayout(TrendsModel model) {
        boolean showLive = model.getBuzzType() == 9;
        setVisible(R.id.rl_live, showLive);
        if (showLive) {
            setText(R.id.tv_content_live, model.getContent());
            GlideUtil.glideCircle(((ImageView) getView(R.id.iv_head_portrait)), model.getJumpUrlLogo(), 8);
            setText(R.id.tv_title, model.getJumpUrlTitle());
            setOnClickListener(R.id.rl_live, (view) -> {
                if (mActionListener != null) {
                    mActionListener.onLiveStatus(model);
                }
            });
            setVisible(R.id.iv_user, true);
            setVisible(R.id.shop_name_tv, false);
        } else {
            setVisible(R.id.iv_user, false);
        }
    }

    /**
     * A null post leaves the row untouched, still showing whatever the previous bind put there.
     * The step order matters: bindLiveLayout must follow bindTrendsHeader so its shop_name_tv and
     * iv_user settings win for live posts.
     */
    public void bindData(TrendsModel trendsModel) {
        if (trendsModel == null) {
            return;
        }

        bindTrendsHeader(trendsModel);
        bindTrendsContent(trendsModel);
        bindTrendsLikeAndComment(trendsModel);
        bindRVTrendsMediaContent(trendsModel);
        bindLiveLayout(trendsModel);
    }

    /**
     * Picks one of three picture views by the number of pictures (several go to the rv_iv grid,
     * one to single_image sized by aspect, none hides all three) and separately shows the video
     * cover when the first multimedia entry has type 1; pictures and video can be shown together.
     */
    protected void bindRVTrendsMediaContent(TrendsModel trendsModel) {
        List<ImageModel> modelList = trendsModel.getImgModelList();
        //多图
        GridView gridView = getView(R.id.grid_image);
        //单图
        ImageView ivSingleImage = getView(R.id.single_image);
        //多图
        RecyclerView mediaRecyclerView = getView(R.id.rv_iv);
        int size = TrendsHelper.getSize(modelList);
        if (size > 0) {
            // Only non-null entries contribute a link, so imageList can be shorter than modelList
            // while size still counts the raw list.
            final List<String> imageList = new ArrayList<>();
            for (ImageModel imageModel : modelList) {
                if (imageModel != null) {
                    imageList.add(imageModel.getLink());
                }
            }
            // grid_image is hidden in every branch; several pictures get a fresh three-column
            // GridLayoutManager and a fresh TrendsAdapter on every bind, so no adapter state
            // carries over when the row is recycled.
            if (size > 1) {
                gridView.setVisibility(View.GONE);
                ivSingleImage.setVisibility(View.GONE);
                mediaRecyclerView.setVisibility(View.VISIBLE);
                mediaRecyclerView.setLayoutManager(new GridLayoutManager(TeacherApplication.mContext, 3));
                // TrendsAdapter receives the getMore() flag, which also decides onMore: 1 opens
                // CircleDetailActivity for this post id through the application context, any other
                // value calls adapter.setValue().
                TrendsAdapter adapter = new TrendsAdapter(modelList, trendsModel.getMore());
                adapter.setOnListener(new TrendsAdapter.IImageListener() {
                    @Override
                    public void onClick(int position) {
                        if (mActionListener != null) {
                            // Multi-picture preview passes thumbnails built by
                            // ImageLoader.getThumbList, the full links, and the position the
                            // adapter reports.
                            mActionListener.onImagePreview(ImageLoader.getThumbList(imageList), imageList, position);
                        }
                    }

                    @Override
                    public void onMore() {
                        if (trendsModel.getMore() == 1) {
                            Context context = TeacherApplication.mContext;
                            context.startActivity(CircleDetailActivity.getIntent(context, trendsModel.getId()));
                        } else
                            adapter.setValue();
                    }
                });
                mediaRecyclerView.setAdapter(adapter);
            } else {
                //单图,根据宽高处理
                ImageModel imageInfo = modelList.get(0);

                gridView.setVisibility(View.GONE);
                mediaRecyclerView.setVisibility(View.GONE);
                ivSingleImage.setVisibility(View.VISIBLE);

                // Single picture: the width and height reported by the model choose one of the
                // rules below, and the result is written both into the view's layout params and
                // into Glide's override so the bitmap is decoded at the displayed size.
                double imageWidth = imageInfo.getWidth();
                double imageHeight = imageInfo.getHeight();

                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivSingleImage.getLayoutParams();

                // Missing or non-positive dimensions fall back to full width in a 5:3 box; e.g. a
                // 1080 px screen at 3x density gives mTotalWidth 1080 - 90 = 990 and a 990 x 594
                // box.
                if (imageWidth <= 0 || imageHeight <= 0) {
                    lp.width = mTotalWidth;
                    lp.height = mTotalWidth * 3 / 5;
                } else {

                    //图宽等于图片高: 显示只按70%显示。
                    if (imageWidth == imageHeight) {
                        lp.width = (int) (mTotalWidth * 0.7);
                        lp.height = lp.width;

                        //图宽大于图高: 高宽比大于0.8时按总宽80%显示，否则按总宽显示
                    } else if (imageWidth > imageHeight) {
                        if (imageWidth == imageHeight) {
                            lp.width = (int) (mTotalWidth * 0.7);
                            lp.height = lp.width;
                        } else if (imageWidth > imageHeight) {
                            // Landscape picture: a fairly square one (height above 80% of width)
                            // gets 80% of the total width, a flatter one the full width, the
                            // height keeping the aspect ratio. With mTotalWidth 990, 800 x 700
                            // gives 700 > 640, so 792 x 693; 800 x 400 gives 990 x 495.
                            if (imageHeight > imageWidth * 0.8) {
                                lp.width = (int) (mTotalWidth * 0.8);
                                lp.height = (int) (lp.width * imageHeight / imageWidth);
                            } else {
                                lp.width = mTotalWidth;
                                lp.height = (int) (lp.width * imageHeight / imageWidth);
                            }
                        }

                        //图高大于图宽:不可超过总宽的70%
                    } else if (imageWidth < imageHeight) {

                        //显示规则A、B、C、D
                        //A. 高宽差值小于屏宽1/10： 按总宽70%显示
                        if (imageWidth + mSpaceA > imageHeight) {
                            // Portrait rules compare the picture's own height-width difference
                            // with the screen fractions; e.g. screen 1080 (mSpaceA 108),
                            // mTotalWidth 990, picture 500 x 580: 500 + 108 > 580, so rule A gives
                            // width 693 and height 693 * 580 / 500 = 803.
                            lp.width = (int) (mTotalWidth * 0.7);
                            lp.height = (int) (lp.width * imageHeight / imageWidth);

                            //B. 高宽差值小于屏宽1/9： 按总宽60%显示
                        } else if (imageWidth + mSpaceB > imageHeight) {
                            lp.width = (int) (mTotalWidth * 0.6);
                            lp.height = (int) (lp.width * imageHeight / imageWidth);
                            //C. 高宽差值小于屏宽1/8： 按总宽50%显示
                        } else if (imageWidth + mSpaceC > imageHeight) {
                            lp.width = (int) (mTotalWidth * 0.5);
                            lp.height = (int) (lp.width * imageHeight / imageWidth);
                            //D. 其余: 高大于宽3.5倍时按总宽30%、高为宽3倍显示，否则按总宽40%显示
                        } else {
                            // Very tall pictures, over 3.5 times as high as wide, get a fixed 1:3
                            // box instead of their own ratio; with mTotalWidth 990, 500 x 2000
                            // gives 297 x 891, while 500 x 1500 stays in the ratio branch and
                            // gives 396 x 1188.
                            if (imageHeight > 3.5 * imageWidth) {
                                lp.width = (int) (mTotalWidth * 0.3);
                                lp.height = lp.width * 3;

                            } else {
                                lp.width = (int) (mTotalWidth * 0.4);
                                lp.height = (int) (lp.width * imageHeight / imageWidth);

                            }
                        }
                    }
                }
                ivSingleImage.setLayoutParams(lp);
                // Glide is started with the application context, and override makes it decode to
                // exactly the box computed above.
                Glide.with(TeacherApplication.mContext).load(imageInfo.getLink()).override(lp.width, lp.height).into(ivSingleImage);
                ivSingleImage.setOnClickListener((view) -> {
                    if (mActionListener != null) {
                        // For a single picture the same link list serves as both thumbnail and
                        // source list, and the start index is always 0.
                        mActionListener.onImagePreview(imageList, imageList, 0);
                    }
                });
            }
        } else {
            // With no pictures all three picture views are hidden, so a recycled row does not keep
            // the previous post's pictures.
            gridView.setVisibility(View.GONE);
            ivSingleImage.setVisibility(View.GONE);
            mediaRecyclerView.setVisibility(View.GONE);
        }


        List<MultimediaModelList> multimediaModelLists = trendsModel.getMultimediaModelList();
        ImageView ivPlayer = getView(R.id.list_player);
        FrameLayout flVideo = getView(R.id.fl_video);
        TextView tvDuration = getView(R.id.tv_video_duration);
        // Only the first multimedia entry is examined, and only type 1 shows the video block; an
        // empty list or any other type hides the cover and its frame.
        if (TrendsHelper.getSize(multimediaModelLists) > 0 && multimediaModelLists.get(0).getType() == 1) {
            ivPlayer.setVisibility(View.VISIBLE);
            flVideo.setVisibility(View.VISIBLE);
            MultimediaModelList multiModel = multimediaModelLists.get(0);
            GlideUtil.glide(ivPlayer, multiModel.getCoverUrl(), R.mipmap.ic_1_to_1_coponent);
            setOnClickListener(R.id.list_player, (view) -> {
                if (mActionListener != null) {
                    // The thumbnail argument is an empty string; only the video link is passed on.
                    mActionListener.onVideoPlayer("", multiModel.getLink());
                }
            });
            tvDuration.setText(multiModel.getVideoDurationDesc());
        } else {
            ivPlayer.setVisibility(View.GONE);
            flVideo.setVisibility(View.GONE);
        }


    }

    /**
     * Fills the post text, the rating text, the rating level label and the per-subject scores. The
     * text view is hidden for empty content and for buzz type 9, whose content is shown in
     * tv_content_live by bindLiveLayout instead.
     */
    protected void bindTrendsContent(TrendsModel trendsModel) {
        if (TextUtils.isEmpty(trendsModel.getContent()) || trendsModel.getBuzzType() == 9) {
            setVisible(R.id.tv_content, false);
        } else {
            String content = trendsModel.getContent();
            setVisible(R.id.tv_content, true);
            setText(R.id.tv_content, UrlUtils.formatUrlString(TeacherApplication.mContext, content));
        }
        String rankStr = trendsModel.getRankContent();
        // Rank content is shown only when non-empty and the level label only when the level is
        // non-zero; the content text is set even while hidden.
        setVisible(R.id.tv_rank_content, !StringUtils.isEmpty(rankStr))
                .setVisible(R.id.tv_rank_level, trendsModel.getRankLevel() != 0)
                .setText(R.id.tv_rank_content, UrlUtils.formatUrlString(TeacherApplication.mContext, rankStr));
        // Levels 1 to 3 each show their string resource with the part before the first ':' in
        // bold, so those strings must contain ':', or indexOf returns -1 and setSpan throws; any
        // other non-zero level keeps the label's previous text.
        switch (trendsModel.getRankLevel()) {
            case 1://一般
                SpannableString generalLevelStr = new SpannableString(TeacherApplication.mContext.getString(R.string.dynamics_evaluation_general));
                generalLevelStr.setSpan(new StyleSpan(Typeface.BOLD), 0, TeacherApplication.mContext.getString(R.string.dynamics_evaluation_general).indexOf(":"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                setText(R.id.tv_rank_level,generalLevelStr);
                break;
            case 2://良好
                SpannableString goodLevelStr = new SpannableString(TeacherApplication.mContext.getString(R.string.dynamics_evaluation_good));
                goodLevelStr.setSpan(new StyleSpan(Typeface.BOLD), 0, TeacherApplication.mContext.getString(R.string.dynamics_evaluation_good).indexOf(":"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                setText(R.id.tv_rank_level,goodLevelStr);
                break;
            case 3://优秀
                SpannableString fineLevelStr = new SpannableString(TeacherApplication.mContext.getString(R.string.dynamics_evaluation_fine));
                fineLevelStr.setSpan(new StyleSpan(Typeface.BOLD), 0, TeacherApplication.mContext.getString(R.string.dynamics_evaluation_fine).indexOf(":"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                setText(R.id.tv_rank_level,fineLevelStr);
                break;
        }
        WarpLinearLayout rankLayout = getView(R.id.warp_linear_layout);
        List<ScoreModel> list = trendsModel.getScoreModelList();
        if (TrendsHelper.getSize(list) > 0) {
            rankLayout.removeAllViews();// clear all old views
            rankLayout.setVisibility(View.VISIBLE);
            // One 15 sp label per score in list order, reading the subject name from SubjectType,
            // '：', the score passed through TrendsHelper.DoubleToInt, and '分'.
            for (ScoreModel s : list) {
                TextView textView = new TextView(TeacherApplication.mContext);
                textView.setTextColor(Color.parseColor("#101010"));
                textView.setTextSize(15);
                // intValue() requires every score model to carry a non-null catalog id.
                textView.setText(SubjectType.getSubjectTypeName(s.getCatalogId().intValue()) + "：" + TrendsHelper.DoubleToInt(s.getScore()) + "分");
                rankLayout.addView(textView);
            }
        } else {
            rankLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the sender name, time, visibility label, visibility click handler and sender avatar.
     * All of this runs only when the post has at least one child model; with none, these views
     * keep the values from the previous bind.
     */
    protected void bindTrendsHeader(TrendsModel trendsModel) {

        int imageSize = TrendsHelper.getSize(trendsModel.getChildModelList());
        if (imageSize > 0) {
            StringBuilder strChild = new StringBuilder();
            for (ChildModel c : trendsModel.getChildModelList()) {
                strChild.append(c.getName() + "，");
            }
            if (strChild.length() > 0) {
                strChild.toString().substring(0, strChild.toString().length() - 1);
            }

            setText(R.id.name_tv, trendsModel.getSenderModel().getUserName())
                    .setText(R.id.time_tv, DynamicsAdapter.getTimeFormatText(trendsModel.getDateCreated()));
            // A visibility label appears only for exactly one child: its name followed by '可见',
            // with the name in bold; e.g. a three-character name gives a bold span from 0 to 3.
            if (!ListUtils.isEmpty(trendsModel.getChildModelList()) && trendsModel.getChildModelList().size() == 1) {
                setVisible(R.id.shop_name_tv, true);
                String visibility = trendsModel.getChildModelList().get(0).getName() + "可见";
                SpannableString spannableString = new SpannableString(visibility);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, visibility.indexOf("可见"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                setText(R.id.shop_name_tv, spannableString);
            } else {
                setVisible(R.id.shop_name_tv, false);
            }

            // iv_user forwards taps to onVisible; whether iv_user is visible at all is decided
            // later by bindLiveLayout.
            setOnClickListener(R.id.iv_user, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mActionListener != null) {
                        mActionListener.onVisible(trendsModel);
                    }
                }
            });
            // Logo URLs are capped at nine; e.g. twelve children yield the first nine logos in
            // list order.
            List<String> urlList = new ArrayList<>();
            int size = imageSize;
            if (imageSize > 9) {
                size = 9;
            }
            for (int i = 0; i < size; i++) {
                urlList.add(trendsModel.getChildModelList().get(i).getLogo());
            }
            new NineGridImageViewAdapter<String>() {
                @Override
                protected void onDisplayImage(Context context, ImageView imageView, String url) {
                    Glide.with(TeacherApplication.mContext).load(url)
                            .error(R.mipmap.ic_morentouxiang)
                            .placeholder(R.mipmap.ic_morentouxiang)
                            .into(imageView);
                }

                @Override
                protected ImageView generateImageView(Context context) {
                    return super.generateImageView(context);
                }

            };


            // Sender avatar gets an optional rounded transform with 8 passed to
            // GlideRoundTransform, and shows the default round avatar while loading or on error.
            Glide.with(TeacherApplication.mContext).load(trendsModel.getSenderModel().getLogo())
                    .placeholder(R.mipmap.ic_default_round_avatar)
                    .error(R.mipmap.ic_default_round_avatar)
                    .apply(new RequestOptions().optionalTransform(new GlideRoundTransform(TeacherApplication.mContext, 8)))
                    .into((ImageView) getView(R.id.iv_head));
        }
    }

    /**
     * Lays out the praise and comment area and wires the like and comment actions according to
     * getMore(): with 1, sns_btn opens a popup with like and comment items; with any other value,
     * sns_btn opens a public comment directly and btn_link toggles the like.
     */
    protected void bindTrendsLikeAndComment(final TrendsModel trendsModel) {
        boolean hasPraise = TrendsHelper.hasPraise(trendsModel);
        boolean hasComment = TrendsHelper.hasComment(trendsModel);
        LinearLayout dcBodyView = (LinearLayout) getView(R.id.dig_comment_body);

        // dig_comment_body shows when either list has entries; the lin_dig divider further down
        // shows only when both do.
        if (hasPraise || hasComment) {
            //////////praise//////////
            PraiseListView headPraiseListView = (PraiseListView) getView(R.id.praise_listView);
            if (hasPraise) {
                headPraiseListView.setOnItemClickListener((p) -> {
                });
                headPraiseListView.setDatas(trendsModel.getLikeModelList());
                headPraiseListView.setVisibility(View.VISIBLE);
            } else {
                headPraiseListView.setVisibility(View.GONE);
            }

            //////////comment//////////
            CommentListView headListView = (CommentListView) getView(R.id.comment_list);
            if (hasComment) {
                List<CommentModel> totalCommentModels = trendsModel.getCommentModelList();
                // iv_comment_no is shown or hidden only when getMore() is 0; for other values its
                // visibility is left as it was.
                if (trendsModel.getMore() == 0)
                    getView(R.id.iv_comment_no).setVisibility(View.VISIBLE);
                // Tapping a comment opens a reply to its author unless the author's id equals the
                // logged-in teacher's id, in which case nothing happens; commentP indexes
                // totalCommentModels, the same list passed to setDatas.
                headListView.setOnItemClickListener((commentP) -> {
                    CommentModel commentModel = totalCommentModels.get(commentP);
                    LogUtils.debugInfo("commentModel:" + GsonUtils.toJson(commentModel));

                    if (UserLoginManager.getInstance().getTeacherListBean().getUserId() != commentModel.getUserId()) {
                        LogUtils.debugInfo("commentModel:" + GsonUtils.toJson(commentModel));
                        // The reply config carries the comment's position, its author's id and
                        // name, the comment id as parent and the post id, with '回复' plus the
                        // author name as hint.
                        CommentConfig config = new CommentConfig();
                        config.commentPosition = commentP;
                        config.commentType = CommentType.REPLY;
                        config.replyUserId = commentModel.getUserId();
                        config.replyUserName = commentModel.getUserName();
                        config.parentId = commentModel.getId();
                        config.id = (trendsModel.getId());
                        config.hintMsg = "回复" + commentModel.getUserName();
                        if (mActionListener != null) {
                            mActionListener.onComment(config);
                        }
                    }
                });
                headListView.setOnItemLongClickListener((p) -> {
                });
                headListView.setDatas(totalCommentModels);
                headListView.setVisibility(View.VISIBLE);
            } else {
                headListView.setVisibility(View.GONE);
                if (trendsModel.getMore() == 0)
                    getView(R.id.iv_comment_no).setVisibility(View.GONE);
            }
            dcBodyView.setVisibility(View.VISIBLE);

        } else {
            dcBodyView.setVisibility(View.GONE);
        }

        View rlDigLine = getView(R.id.lin_dig);
        if (hasPraise && hasComment) {
            rlDigLine.setVisibility(View.VISIBLE);
        } else {
            rlDigLine.setVisibility(View.GONE);
        }

        // A new popup is built on every bind; the title of its first action item reflects whether
        // the user already liked the post, and update() is called after the title is changed.
        SnsPopupWindow snsPopupWindow = new SnsPopupWindow(TeacherApplication.mContext);
        if (TrendsHelper.isPraise(trendsModel)) {
            snsPopupWindow.getActionItems().get(0).mTitle = "已赞";
            // mZan becomes true here only when getMore() is 0. It is cleared here for an unliked
            // item with getMore() 0, or through setIsZan.
            if (trendsModel.getMore() == 0) mZan = true;
        } else {
            snsPopupWindow.getActionItems().get(0).mTitle = "赞";
            if (trendsModel.getMore() == 0) mZan = false;
        }
        snsPopupWindow.update();
        // Item 0 toggles the like and item 1 opens a public comment. The like direction comes from
        // the title at click time: '赞' means not yet liked, so onLike gets true; any other title
        // sends false.
        snsPopupWindow.setItemClickListener((item, p) -> {
            switch (p) {
                case 0://点赞
                    long nowSystem = System.currentTimeMillis();
                    // Debounce example: with the last accepted tap at 10 000 ms, a tap at 10 500
                    // is dropped (500 < 700), and one at 10 800 is accepted and becomes mLastTime.
                    // mLastTime is updated before the listener check, so accepted taps count even
                    // with no listener.
                    if (nowSystem - mLastTime < 700) {
                        return;
                    }
                    mLastTime = nowSystem;
                    if (mActionListener == null) {
                        return;
                    }
                    if ("赞".equals(item.mTitle.toString())) {
                        mActionListener.onLike(trendsModel, true);
                    } else {
                        mActionListener.onLike(trendsModel, false);
                    }

                    break;
                case 1://评论
                    if (mActionListener == null) {
                        return;
                    }
                    CommentConfig config = new CommentConfig();
                    config.commentType = CommentType.PUBLIC;
                    config.id = (trendsModel.getId());
                    config.hintMsg = "评论...";
                    mActionListener.onComment(config);
                    break;
            }
        });
        ImageView ivZan = (ImageView) getView(R.id.sns_btn);
        // Only posts with getMore() equal to 1 show the popup from sns_btn.
        if (trendsModel.getMore() == 1) {
            ivZan.setOnClickListener((v) -> {
                snsPopupWindow.showPopupWindow(v);
            });
        } else {
            // Otherwise sns_btn skips the popup and opens a public comment with the same config
            // the popup's comment item builds.
            ivZan.setOnClickListener(v -> {
                if (mActionListener != null) {
                    CommentConfig config = new CommentConfig();
                    config.commentType = CommentType.PUBLIC;
                    config.id = (trendsModel.getId());
                    config.hintMsg = "评论...";
                    mActionListener.onComment(config);
                }
            });
            // btn_link gets a listener only in this branch, but mZan was updated above only when
            // getMore() is 0, so for any other value it keeps the state from an earlier bind or
            // from setIsZan.
            View mLink = getView(R.id.btn_link);
            mLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long nowSystem = System.currentTimeMillis();
                    if (nowSystem - mLastTime < 700) {
                        return;
                    }
                    mLastTime = nowSystem;
                    if (mActionListener == null) {
                        return;
                    }
                    if (!mZan) {
                        mActionListener.onLike(trendsModel, true);
                    } else {
                        mActionListener.onLike(trendsModel, false);
                    }
                }
            });
        }
    }

    /**
     * May be called before or after bindData, because every click handler reads the field when the
     * click happens.
     */
    public void setActionListener(OnTrendsActionListener actionListener) {
        this.mActionListener = actionListener;
    }

    /**
     * Sets the state btn_link uses for its next like direction; a later bindData with getMore() 0
     * overwrites it from TrendsHelper.isPraise.
     */
    public void setIsZan(boolean b) {
        mZan = b;
    }

}
