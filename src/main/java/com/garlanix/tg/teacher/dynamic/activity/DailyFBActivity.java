/*
 * Builds and publishes a class feedback post made of chosen students, text, an optional rating
 * summary, and either images (the picker allows up to 50) or one video. Images come from the
 * launching intent, the album picker, the camera or an event. They are compressed, kept in
 * mLocalList and shown through the adapter. Child screens return students, ratings, templates and
 * face data through onActivityResult request codes. When smart distribution is on, each image is
 * uploaded and sent to the presenter for face recognition, and getChildSearchSuccess stores the
 * recognized students on that image. Actions that need an upload token first ask the presenter for
 * one with a type number, and getUploadTokenFinish resumes the matching action.
 */
package com.garlanix.tg.teacher.dynamic.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.Workbench.VideoFrameUtil;
import com.garlanix.tg.teacher.Workbench.bean.ImagesUrlBean;
import com.garlanix.tg.teacher.Workbench.bean.PublishDynamicBean;
import com.garlanix.tg.teacher.Workbench.viewmodel.DailyPublicVM;
import com.garlanix.tg.teacher.common.permissions.PermissionComponent;
import com.garlanix.tg.teacher.dynamic.adapter.DailyFBImageAdapter;
import com.garlanix.tg.teacher.dynamic.bean.FenFaBean;
import com.garlanix.tg.teacher.dynamic.bean.PublicLocalBean;
import com.garlanix.tg.teacher.dynamic.bean.PublicServerBean;
import com.garlanix.tg.teacher.dynamic.bean.ReleaseDynamicBean;
import com.garlanix.tg.teacher.dynamic.bean.RightBean;
import com.garlanix.tg.teacher.dynamic.bean.ToggleBean;
import com.garlanix.tg.teacher.dynamic.bean.VideoFilter;
import com.garlanix.tg.teacher.dynamic.bean.publicServer.MultimediaFrom;
import com.garlanix.tg.teacher.dynamic.contract.DailyFBContract;
import com.garlanix.tg.teacher.dynamic.dialog.ChooseTypePopupWindow;
import com.garlanix.tg.teacher.dynamic.dialog.ChooseTypePopupWindowNew;
import com.garlanix.tg.teacher.dynamic.dialog.DailyFbImageDialog;
import com.garlanix.tg.teacher.dynamic.dialog.HintDialog;
import com.garlanix.tg.teacher.dynamic.presenter.DailyFBPresenter;
import com.garlanix.tg.teacher.main.bean.H5Bean;
import com.garlanix.tg.teacher.ui.commonUI.activity.LivingKeActivity;
import com.garlanix.tg.teacher.ui.commonUI.model.ShareModel;
import com.garlanix.tg.teacher.upload.IUploadListener;
import com.garlanix.tg.teacher.upload.UploadModel;
import com.garlanix.tg.teacher.upload.UploadVideoToken;
import com.garlanix.tg.teacher.utils.DataString;
import com.garlanix.tg.teacher.utils.ImageCompressionUtil;
import com.garlanix.tg.teacher.utils.ImageVideoHandleUtil;
import com.garlanix.tg.teacher.utils.IntentUtil;
import com.garlanix.tg.teacher.utils.ListUtils;
import com.garlanix.tg.teacher.utils.ToastUtil;
import com.garlanix.tg.teacher.utils.VideoHandleUtil;
import com.tencent.qcloud.uikit.common.component.picture.Matisse;
import com.tencent.qcloud.uikit.common.component.picture.MimeType;
import com.tencent.qcloud.uikit.common.component.picture.imageEngine.impl.GlideEngine;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课堂每日反馈的新建/编辑
 */
public class DailyFBActivity extends PublicBaseActivity implements DailyFBContract.View {
    /**
     * Public names for the two extra keys; the getIntent builders below write the same keys, "url"
     * and "video_url", as literals.
     */
    public static final String IMAGE_URL = "url";
    public static final String VIDEO_URL = "video_url";
    public static int count;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_divider)
    View toolbarDivider;
    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;
    @BindView(R.id.tv_child)
    TextView tvChild;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_image)
    TextView tvImage;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.tv_video_duration)
    TextView tvVideoDuration;
    @BindView(R.id.cl_video)
    ConstraintLayout clVideo;
    @BindView(R.id.ll_image)
    LinearLayout llImage;
    @BindView(R.id.view_line_one)
    TextView viewLineOne;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.view_line_two)
    TextView viewLineTwo;
    @BindView(R.id.tv_quick_copy)
    TextView tvQuickCopy;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.ll_school_child)
    LinearLayout llSchoolChild;
    @BindView(R.id.ll_face_input)
    LinearLayout llFaceInput;
    @BindView(R.id.tv_face_num)
    TextView mTvFaceNum;
    private DailyPublicVM viewModel;
    /**
     * Last student list returned by the student picker or by the face registration screen.
     */
    private List<RightBean> mRightBeanList;
    /**
     * Students returned by face registration; judeLuru merges those with sign-in info into
     * mStudentList.
     */
    private List<RightBean> registerFaceStudentList;
    /**
     * Rating groups from the smart comment screen, sent with the post; aiComment turns ranks 1 to
     * 3 into the summary text.
     */
    private List<PublicServerBean.RankBean> mRankList;
    /**
     * Image paths passed in by the launching intent; set to an empty list when the extra is
     * absent.
     */
    private List<String> mIntentUrlList;
    //班级类型
    private int classType = 0;
    /**
     * Created on first use and reused for every later add-media tap.
     */
    private ChooseTypePopupWindowNew mChooseTypePopupWindow;
    /**
     * Smart distribution yes/no popup, created on first use by showPopup.
     */
    private ChooseTypePopupWindow mPopupWindow;
    /**
     * Toggle states handed to the comment screen and taken back from it, so they survive the round
     * trip.
     */
    private List<ToggleBean> mToggleList;
    /**
     * Class id returned by the student picker; stamped on each image as its course id and passed
     * back when the picker is reopened.
     */
    private int mStudentLeftId;
    /**
     * Count of students without face data, computed by faceInput.
     */
    private int mFaceNum;
    /**
     * Subject code from the student picker, forwarded to the comment screen.
     */
    private String mSubjectTypeCode;
    /**
     * Time of the last accepted publish tap in milliseconds, used by the one-second double-tap
     * guard.
     */
    private long lastClickTime = 0;

    /**
     * Opens the page with no preset media.
     */
    public static Intent getIntent(Context context) {
        Intent callIntent = new Intent();
        callIntent.setClass(context, DailyFBActivity.class);
        return callIntent;
    }

    /**
     * Opens the page with local image paths, which getIntentData compresses and adds.
     */
    public static Intent getIntent(Context context, ArrayList<String> url) {
        Intent callIntent = new Intent();
        callIntent.setClass(context, DailyFBActivity.class);
        callIntent.putStringArrayListExtra("url", url);
        return callIntent;
    }

    /**
     * Opens the page in video mode with the given video.
     */
    public static Intent getIntent(Context context, MultimediaFrom videoUrl) {
        Intent callIntent = new Intent();
        callIntent.setClass(context, DailyFBActivity.class);
        callIntent.putExtra("video_url", videoUrl);
        return callIntent;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_daily_f_b;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, "动态反馈");
        viewModel = new ViewModelProvider(this).get(DailyPublicVM.class);
        // The lists are created before initAdapter because the adapter is built with mLocalList.
        mStudentList = new ArrayList<>();
        mLocalList = new ArrayList<>();
        mRankList = new ArrayList<>();
        mToggleList = new ArrayList<>();
        initAdapter();
        Intent intent = getIntent();
        // Intent media is read only after the adapter exists, since adding images notifies it.
        getIntentData(intent);
    }

    /**
     * Compression runs through a callback, so setSubmitTv runs once here and again when the
     * compressed images arrive. Each image gets the next mIdLength as its local id; for example,
     * with mIdLength at 4 and two paths, the ids are 5 and 6.
     */
    void getIntentData(Intent intent) {
        mMultiMediaUrl = (MultimediaFrom) intent.getSerializableExtra("video_url");
        mIntentUrlList = intent.getStringArrayListExtra("url");
        if (mIntentUrlList == null) {
            mIntentUrlList = new ArrayList<>();
        } else {
            ImageCompressionUtil.lubanCompression(this, mIntentUrlList, new Function1<List<String>, Unit>() {
                @Override
                public Unit invoke(List<String> paths) {
                    for (int i = 0; i < paths.size(); i++) {
                        mIdLength++;
                        mLocalList.add(new PublicLocalBean(paths.get(i), false, mIdLength));
                    }
                    mAdapter.notifyDataSetChanged();
                    setSubmitTv();
                    return null;
                }
            });
        }
        if (mMultiMediaUrl != null) {
            // A preset video switches the middle area to the video preview.
            setVideoLayout(true);
        }
        // Keeps an open full image list dialog in step with the page.
        if (mDailyFbImageDialog != null && mDailyFbImageDialog.isShowing()) {
            mDailyFbImageDialog.refresh();
        }
        setSubmitTv();
    }

    /**
     * 初始化图片
     */
    private void initAdapter() {
        // The code below treats adapter positions as one ahead of mLocalList indexes while fewer
        // than 50 images are held, and equal to them at 50. For example, the image at index 2 is
        // notified as position 3 with 10 images, but as position 2 with 50.
        mAdapter = new DailyFBImageAdapter(this, mLocalList, 0);
        mAdapter.setIOnClickListener(new DailyFBImageAdapter.IOnClickListener() {
            @Override
            public void onUpload(int position) {
                onReUpload(position);
            }

            @Override
            public void onDelete(int position) {
                // The image's task mapping is dropped along with the image, so the size of mMapId
                // keeps matching the images that have tasks, which postPublicFenfa compares.
                mMapId.remove(mLocalList.get(position).getTaskId());
                mLocalList.remove(position);
                // A list that held 50 images now has 49, so the position shift returns and the
                // whole grid is redrawn. Otherwise the removed item and those after it are
                // refreshed; for example, deleting index 1 and leaving 5 images removes position 2
                // and refreshes 6 positions from 2.
                if (mLocalList.size() == 49) {
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.notifyItemRemoved(position + 1);
                    mAdapter.notifyItemRangeChanged(position + 1, mLocalList.size() + 2 - position);
                }
                setSubmitTv();
            }

            @Override
            public void onMore() {
                mDailyFbImageDialog = null;
                // A new dialog is built on each tap, given mLocalList and the current yes/no
                // distribution text.
                mDailyFbImageDialog = new DailyFbImageDialog(DailyFBActivity.this, mLocalList);
                mDailyFbImageDialog.setFenfatext(tvImage.getText().toString());
                mDailyFbImageDialog.setListener(new DailyFbImageDialog.IUpdateListener() {
                    @Override
                    public void onUpload(int position) {
                        onReUpload(position);
                    }

                    @Override
                    public void onAdd() {
                    }

                    @Override
                    public void onDelete(int position) {
                        // Unlike the grid handler, this one removes the mapping only when one
                        // exists.
                        if (mMapId.get(mLocalList.get(position).getTaskId()) != null) {
                            mMapId.remove(mLocalList.get(position).getTaskId());
                        }
                        mLocalList.remove(position);
                        if (mLocalList.size() == 49) {
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mAdapter.notifyItemRemoved(position + 1);
                            mAdapter.notifyItemRangeChanged(position + 1, mLocalList.size() + 2 - position);
                        }
                        setSubmitTv();
                    }

                    @Override
                    public void onPhoto() {
                        photoAlbum();
                    }

                    @Override
                    public void onCamera() {
                        camera();
                    }
                });
                mDailyFbImageDialog.show();
            }

            @Override
            public void onChoose() {
                KeyboardUtils.hideSoftInput(etContent);
                // Images are capped at 50 before the album or camera choice is offered.
                if (mLocalList.size() == 50) {
                    showToast("最多选择50张图片");
                    return;
                }
                showPopupMenuWindow();
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit to the text re-checks whether publishing is allowed.
                setSubmitTv();
            }
        });
        // Images are shown in a three-column grid.
        rvImage.setLayoutManager(new GridLayoutManager(this, 3));
        rvImage.setAdapter(mAdapter);
    }

    /**
     * 从相册选择图片或视频
     */
    private void photoAlbum() {
        // Storage permission is requested first; the picker opens only when it is granted.
        PermissionComponent.getStoragePermisstion2(this, (granted, grantedList, deniedList, deniedForeverList) -> {
            if (granted) {
                // Allows 50 minus the images already held, e.g. 3 more when 47 are held, and one
                // video; the filter is told whether images already exist. The result comes back
                // with request code 1.
                Matisse.from(this)
                        .choose(MimeType.ofAll())
                        .countable(false)
                        .maxSelectablePerMediaType(50 - mLocalList.size(), 1)
                        .addFilter(new VideoFilter(!ListUtils.isEmpty(mLocalList)))
                        .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideEngine())
                        .forResult(1);
            } else {
                ToastUtil.showLongToast("请允许存储权限后再使用");
            }
        });
    }

    /**
     * 拍照结果
     */
    protected void takePhotoResult(Intent intent) {
        // The camera screen returns the file path under "str_url".
        String url = intent.getStringExtra("str_url");
        ImageCompressionUtil.lubanCompression(this, url, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String path) {
                // When ImageUtils.isImage returns false for the original path, the file is handled as a
                // video. It replaces every image, and the page switches to video mode.
                if (!ImageUtils.isImage(url)) {
                    mMultiMediaUrl = new MultimediaFrom(url);
                    setVideoLayout(true);
                    mLocalList.clear();
                    setSubmitTv();
                    return null;
                }
                // Every image branch ends in startFenfaPai with the compressed path; with
                // distribution on and no token, the presenter fetches one first with type 3, and
                // getUploadTokenFinish then makes the call.
                setVideoLayout(false);
                if (isFenFa) {
                    if (mUploadManager.isTokenEmpty()) {
                        mPresenter.getUploadToken(3, null, path);
                    } else {
                        startFenfaPai(path);
                    }
                } else {
                    startFenfaPai(path);
                }
                setSubmitTv();
                return null;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, so a cancelled child screen leaves the page
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Album pick: with distribution on and no token, the token is fetched first
                    // with type 2, and the picked data is carried along until it arrives.
                    if (isFenFa) {
                        if (mUploadManager.isTokenEmpty()) {
                            mPresenter.getUploadToken(2, data, null);
                        } else {
                            startFenfaPhoto(data);
                        }
                    } else {
                        startFenfaPhoto(data);
                    }
                    break;
                case 2:
                    takePhotoResult(data);
                    break;
                case 3:
                    //智能评语
                    aiComment(data);
                    break;
                case 4:
                    getStudentList(data);
                    break;
                case 5:
                    // The chosen template replaces the whole content field.
                    String template = data.getStringExtra("Template");
                    etContent.setText(template);
                    break;
                case 6:
                    //人脸录入结果
                    judeLuru(data);
                    break;
                case 10:
                    // The per-image edit result replaces the filter and distribution lists of the
                    // image at "position", defaulting to 0, and only that image is redrawn.
                    List<PublicLocalBean.FilterBean> filterBeanList = (List<PublicLocalBean.FilterBean>) data.getSerializableExtra("FilterList");
                    int id = data.getIntExtra("position", 0);
                    ArrayList<FenFaBean> fenFaBeanList = data.getParcelableArrayListExtra("FenfaList");
                    mLocalList.get(id).setFilterBeanList(filterBeanList);
                    mLocalList.get(id).setFenFaBeanList(fenFaBeanList);
                    if (mDailyFbImageDialog != null && mDailyFbImageDialog.isShowing()) {
                        mDailyFbImageDialog.iteRefresh(id);
                    }
                    if (mLocalList.size() == 50) {
                        mAdapter.notifyItemChanged(id);
                    } else {
                        mAdapter.notifyItemChanged(id + 1);
                    }
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * 人脸录入结果
     *
     * @param data
     */
    private void judeLuru(@Nullable Intent data) {
        // Face registration result. Students who now have sign-in info replace their entry in
        // mStudentList, or are appended when not yet in it.
        int remainNumber = data.getIntExtra("RemainNumber", 0);
        mRightBeanList = (List<RightBean>) data.getSerializableExtra("StudentList");
        registerFaceStudentList = (List<RightBean>) data.getSerializableExtra("StudentList");
        for (RightBean rightBean : registerFaceStudentList) {
            if (rightBean.getChildrenSigninInfoCount() > 0) {
                boolean found = false;
                for (int k = 0; k < mStudentList.size(); k++) {
                    // Every entry with a matching child id is replaced, not only the first.
                    if (mStudentList.get(k).getChildId() == rightBean.getChildId()) {
                        mStudentList.set(k, rightBean);
                        found = true;
                    }
                }
                if (!found) {
                    mStudentList.add(rightBean);
                }
            }
        }
        // The banner shows only while someone is still without face data.
        if (remainNumber > 0) {
            llFaceInput.setVisibility(View.VISIBLE);
        } else {
            llFaceInput.setVisibility(View.GONE);
        }
        mTvFaceNum.setText("有" + remainNumber + "人未录入人脸");
        // Face data changed, so earlier recognition results are dropped. With distribution on,
        // task mappings are cleared and each image is uploaded again, while every image loses its
        // filter and distribution lists and gets the current class id.
        if (isFenFa) {
            mMapId.clear();
        }
        mUploadErrorLength = 0;
        for (int i = 0; i < mLocalList.size(); i++) {
            mLocalList.get(i).setFilterBeanList(null);
            mLocalList.get(i).setFenFaBeanList(null);
            mLocalList.get(i).setCourseId(mStudentLeftId);
            if (mLocalList.size() == 50) {
                mAdapter.notifyItemChanged(i);
            } else {
                mAdapter.notifyItemChanged(i + 1);
            }
            if (isFenFa) {
                upload(mLocalList.get(i), i);
            }
        }
    }


    /**
     * 智能评语
     *
     * @param data
     */
    private void aiComment(@Nullable Intent data) {
        List<PublicServerBean.RankBean> rankList = (List<PublicServerBean.RankBean>) data.getSerializableExtra(IntentUtil.RANK_LIST);
        List<RightBean> studentList = (List<RightBean>) data.getSerializableExtra("StudentList");
        // Both lists empty means the comment was cleared: ratings, toggles and the summary are
        // dropped and every student is unmarked, while mStudentList keeps its members.
        if (ListUtils.isEmpty(rankList) && ListUtils.isEmpty(studentList)) {
            mRankList.clear();
            mToggleList.clear();
            tvComment.setText("");
            for (RightBean bean : mStudentList) {
                bean.setChoose(false);
            }
        } else {
            mRankList.clear();
            mRankList.addAll(rankList);
            // Otherwise the returned student list replaces mStudentList and the returned toggles
            // replace mToggleList.
            mStudentList.clear();
            mToggleList.clear();
            mToggleList.addAll(data.getParcelableArrayListExtra("ToogleList"));
            mStudentList.addAll(studentList);
            // The summary follows rank list order; ranks 2 and 3 add a comma when text already
            // exists, rank 1 never does, and other ranks are skipped. For example, rank 1 with 2
            // children then rank 3 with 4 children gives "一般2人,优秀4人".
            StringBuilder style = new StringBuilder();
            for (PublicServerBean.RankBean bean : mRankList) {
                switch (bean.getRank()) {
                    case 1:
                        style.append("一般" + bean.getChildIdList().size() + "人");
                        break;
                    case 2:
                        if (!TextUtils.isEmpty(style.toString())) {
                            style.append(",良好" + bean.getChildIdList().size() + "人");
                        } else {
                            style.append("良好" + bean.getChildIdList().size() + "人");
                        }
                        break;
                    case 3:
                        if (!TextUtils.isEmpty(style.toString())) {
                            style.append(",优秀" + bean.getChildIdList().size() + "人");
                        } else {
                            style.append("优秀" + bean.getChildIdList().size() + "人");
                        }
                        break;
                    default:
                        break;
                }
            }
            tvComment.setText(style.toString());
        }
    }

    /**
     * Applies the student picker result and decides whether the earlier ratings and image
     * distribution still fit the new students.
     */
    private void getStudentList(@Nullable Intent data) {
        classType = data.getIntExtra("LeftType", 0);
        // Class type 2 hides the image, face and divider rows and forces distribution off.
        if (classType == 2) {
            llImage.setVisibility(View.GONE);
            llFaceInput.setVisibility(View.GONE);
            viewLineOne.setVisibility(View.GONE);
            viewLineTwo.setVisibility(View.GONE);
            isFenFa = false;
            tvImage.setText("否");
        } else {
            viewLineOne.setVisibility(View.VISIBLE);
            viewLineTwo.setVisibility(View.VISIBLE);
        }
        mSubjectTypeCode = data.getStringExtra("subjectTypeCode");
        mStudentLeftId = data.getIntExtra("LeftId", 0);
        tvChild.setText(data.getStringExtra("Title"));
        mRightBeanList = (List<RightBean>) data.getSerializableExtra("RightList");
        // Recounts missing face data for the new list.
        faceInput(mRightBeanList);
        boolean refresh = true;
        // refresh is cleared only when both lists are non-empty, their first entries share a
        // course id, the sizes match and every current child id is found in the new list. For
        // example, current ids 1,2,3 against new ids 3,1,2 give g = 3 and keep everything, while
        // new ids 1,2,4 give g = 2 and reset.
        if (!ListUtils.isEmpty(mRightBeanList) && !ListUtils.isEmpty(mStudentList) && mStudentList.get(0).getCourseId() == mRightBeanList.get(0).getCourseId()) {
            if (mStudentList.size() == mRightBeanList.size()) {
                int g = 0;
                for (int i = 0; i < mStudentList.size(); i++) {
                    for (RightBean rightBean : mRightBeanList) {
                        if (mStudentList.get(i).getChildId() == rightBean.getChildId()) {
                            g += 1;
                        }
                    }
                    if (i + 1 == mStudentList.size()) {
                        if (g != mStudentList.size()) {
                            refresh = true;
                        } else {
                            refresh = false;
                        }
                    }
                }
            }
        }
        // A real change clears the ratings and comment text, copies the new students in, and
        // resets each image's distribution data and course id; for class type 2 the recognition
        // flag and upload text are cleared too, and with distribution on each image is uploaded
        // again.
        if (refresh) {
            mRankList.clear();
            tvComment.setText("");
            mStudentList.clear();
            mStudentList.addAll(mRightBeanList);
            if (isFenFa) {
                mMapId.clear();
            }
            mUploadErrorLength = 0;
            for (int j = 0; j < mLocalList.size(); j++) {
                mLocalList.get(j).setFilterBeanList(null);
                mLocalList.get(j).setFenFaBeanList(null);
                mLocalList.get(j).setCourseId(mStudentLeftId);
                if (classType == 2) {
                    mLocalList.get(j).setShi(false);
                    mLocalList.get(j).setUploadStr("");
                }
                if (mLocalList.size() == 50) {
                    mAdapter.notifyItemChanged(j);
                } else {
                    mAdapter.notifyItemChanged(j + 1);
                }
                if (isFenFa) {
                    upload(mLocalList.get(j), j);
                }
            }
            setSubmitTv();
        }
    }

    /**
     * The banner shows only when a class is chosen and distribution reads "是". It counts students
     * with a non-zero child id and no sign-in info, so three students with counts 0, 2 and 0 give
     * 2, and a count of zero hides it again.
     */
    private void faceInput(List<RightBean> rightBeans) {
        mFaceNum = 0;
        if (!TextUtils.isEmpty(tvChild.getText().toString()) && "是".equals(tvImage.getText().toString())) {
            llFaceInput.setVisibility(View.VISIBLE);
            for (int i = 0; i < rightBeans.size(); i++) {
                if (rightBeans.get(i).getChildId() != 0 && rightBeans.get(i).getChildrenSigninInfoCount() <= 0) {
                    mFaceNum += 1;
                }
            }
            if (mFaceNum <= 0) {
                llFaceInput.setVisibility(View.GONE);
            }
            mTvFaceNum.setText("有" + mFaceNum + "人未录入人脸");
        } else {
            llFaceInput.setVisibility(View.GONE);
        }
    }

    /**
     * 选择是否智能分发
     */
    private void showPopup() {
        // Built once; later taps reuse it and its listener.
        if (mPopupWindow == null) {
            mPopupWindow = new ChooseTypePopupWindow(this);
            mPopupWindow.setFenFa();
            mPopupWindow.setListener(new ChooseTypePopupWindow.ChooseListener() {
                @Override
                public void onText() {
                }

                @Override
                public void onPhoto() {
                    // onPhoto turns distribution off, which is refused while any image is still
                    // uploading or waiting for a recognition result.
                    if (isFenFa) {
                        //上传图片过程中，取消分发
                        for (PublicLocalBean localBean : mLocalList) {
                            if ("上传中".equals(localBean.getUploadStr())) {
                                showToast("图片上传中，请稍后");
                                dismissLoadingDialog();
                                return;
                            }
                            if (localBean.isShi() && localBean.getFenFaBeanList() == null) {
                                showToast("智能识别中，请稍后");
                                dismissLoadingDialog();
                                return;
                            }
                        }
                        isFenFa = false;
                        tvImage.setText("否");
                        mAdapter.setFenfaText("否");
                        if (!TextUtils.isEmpty(tvChild.getText().toString()) && "是".equals(tvImage.getText().toString())) {
                            llFaceInput.setVisibility(View.VISIBLE);
                        } else {
                            mFaceNum = 0;
                            llFaceInput.setVisibility(View.GONE);
                        }
                        if (mDailyFbImageDialog != null && mDailyFbImageDialog.isShowing()) {
                            mDailyFbImageDialog.setFenfatext(tvImage.getText().toString());
                        }
                        // All images lose the recognition flag, so no result is awaited any more.
                        for (int i = 0; i < mLocalList.size(); i++) {
                            mLocalList.get(i).setShi(false);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onCamera() {
                    // onCamera turns distribution on, which needs chosen students and an upload
                    // token; a missing token is fetched with type 0, and getUploadTokenFinish then
                    // calls startFenfa.
                    if (!isFenFa) {
                        if (TextUtils.isEmpty(tvChild.getText().toString())) {
                            showToast("请先选择可见学生");
                        } else {
                            if (mUploadManager.isTokenEmpty()) {
                                mPresenter.getUploadToken(0, null, null);
                            } else {
                                startFenfa();
                            }
                        }
                    }
                }
            });
        }
        mPopupWindow.showAtLocation(tvChild, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Turns distribution on and starts recognition for every image. Network images need no upload:
     * each gets a random task id in mMapId, is marked uploaded and goes straight to recognition.
     * Network images already mapped are sent again only when they hold no result, and local images
     * go through upload.
     */
    private void startFenfa() {
        tvImage.setText("是");
        mUploadErrorLength = 0;
        mAdapter.setFenfaText("是");
        faceInput(mStudentList);
        if (mDailyFbImageDialog != null && mDailyFbImageDialog.isShowing()) {
            mDailyFbImageDialog.setFenfatext(tvImage.getText().toString());
        }
        for (int s = 0; s < mLocalList.size(); s++) {
            mIdLength += 1;
            mLocalList.get(s).setShi(true);
            if (mLocalList.get(s).getUrl().contains("http")) {
                //如果是网络图片
                isFenFa = true;
                // Images that already have a task mapping get no new one, and are sent for
                // recognition only when they hold no result.
                if (mMapId.get(mLocalList.get(s).getTaskId()) == null) {
                    String id = UUID.randomUUID().toString();
                    mLocalList.get(s).setTaskId(id);
                    mLocalList.get(s).setUploadStr("上传中");
                    mMapId.put(id, mLocalList.get(s).getId());
                    mLocalList.get(s).setUpload(true);
                    mLocalList.get(s).setUploadStr("上传成功");
                    if (mLocalList.size() == 50) {
                        mAdapter.notifyItemChanged(s);
                    } else {
                        mAdapter.notifyItemChanged(s + 1);
                    }
                    if (isFenFa) {
                        //分发
                        mLocalList.get(s).setShi(true);
                        if (mLocalList.size() == 50) {
                            mAdapter.notifyItemChanged(s);
                        } else {
                            mAdapter.notifyItemChanged(s + 1);
                        }
                        mPresenter.getChildSearch(mLocalList.get(s).getUrl(), s);
                    }
                } else if (mLocalList.get(s).getFenFaBeanList() == null) {
                    mPresenter.getChildSearch(mLocalList.get(s).getUrl(), s);
                }
            } else {
                upload(mLocalList.get(s), s);
            }
        }
        mAdapter.notifyDataSetChanged();
        // The flag is also set after the loop, so distribution is on even when every image is
        // local or there are none.
        isFenFa = true;
    }

    /**
     * 显示选择
     */
    private void showPopupMenuWindow() {
        if (mChooseTypePopupWindow == null) {
            mChooseTypePopupWindow = new ChooseTypePopupWindowNew(this);
            //课堂动态反馈的选择
            mChooseTypePopupWindow.setPublich();
            mChooseTypePopupWindow.setListener(new ChooseTypePopupWindowNew.ChooseListener() {
                @Override
                public void onText() {
                    // The text option opens a fresh instance of this page, while photo and camera
                    // pick media for this one.
                    startActivity(new Intent(DailyFBActivity.this, DailyFBActivity.class));
                }

                @Override
                public void onPhoto() {
                    photoAlbum();
                }

                @Override
                public void onCamera() {
                    camera();
                }
            });
            mChooseTypePopupWindow.showAtLocation(tvChild, Gravity.BOTTOM, 0, 0);
        } else {
            mChooseTypePopupWindow.showAtLocation(tvChild, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 3 retries the camera once access is granted; an empty permission array is
        // treated as granted too.
        if (requestCode == 3) {
            if (permissions.length == 0 || grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                camera();
            } else {
                showToast("请允许相机权限后再试");
            }
        }
    }

    /**
     * 重新上传
     */
    private void onReUpload(int position) {
        // Resets the image to an uploading state with no task id, no upload mark and no
        // recognition flag, and refreshes its row in an open dialog. It then sets isReupload and
        // uploads the image again.
        PublicLocalBean localBean = mLocalList.get(position);
        localBean.setShi(false);
        localBean.setUploadStr("上传中");
        localBean.setTaskId("");
        localBean.setUpload(false);
        if (mDailyFbImageDialog != null && mDailyFbImageDialog.isShowing()) {
            mDailyFbImageDialog.iteRefresh(position);
        }
        isReupload = true;
        upload(localBean, position);
    }

    /**
     * 图片识别出的学生结果
     */
    @Override
    public void getChildSearchSuccess(boolean state, List<FenFaBean> data, String url, int po) {
        // po is the index when recognition was asked for; images deleted since then move it, so
        // the image is found again by its url, and a result for a deleted image is dropped.
        po = -1;
        for (int i = 0; i < mLocalList.size() && po < 0; i++) {
            if (url.equals(mLocalList.get(i).getUrl()) || url.equals(mLocalList.get(i).getUpUrl())) po = i;
        }
        if (po < 0) return;
        // On success only recognized children who are in mStudentList with sign-in info are kept,
        // in mStudentList order, each stamped with that student's course id; for example,
        // recognized ids 5 and 9 with only 9 signed in keep just 9.
        if (state) {
            List<FenFaBean> fenFaBeanList = new ArrayList<>();
            for (RightBean rightBean : mStudentList) {
                if (rightBean.getChildrenSigninInfoCount() > 0) {
                    for (FenFaBean bean : data) {
                        if (rightBean.getChildId() == bean.getId()) {
                            bean.setCourseId(rightBean.getCourseId());
                            fenFaBeanList.add(bean);
                        }
                    }
                }
            }
            mLocalList.get(po).setFenFaBeanList(fenFaBeanList);
            if (mDailyFbImageDialog != null && mDailyFbImageDialog.isShowing()) {
                mDailyFbImageDialog.refresh();
            }
            if (mLocalList.size() == 50) {
                mAdapter.notifyItemChanged(po);
            } else {
                mAdapter.notifyItemChanged(po + 1);
            }
        } else {
            // A failed search stores an empty list rather than null, so the image no longer counts
            // as waiting for recognition.
            mLocalList.get(po).setFenFaBeanList(new ArrayList<>());
            if (mDailyFbImageDialog != null && mDailyFbImageDialog.isShowing()) {
                mDailyFbImageDialog.refresh();
            }
            if (mLocalList.size() == 50) {
                mAdapter.notifyItemChanged(po);
            } else {
                mAdapter.notifyItemChanged(po + 1);
            }
        }
    }

    /**
     * Compresses the picked files. Only the first path is checked for a video, and a video is
     * transcoded and then replaces all images.
     */
    private void startFenfaPhoto(@Nullable Intent data) {
        ImageCompressionUtil.lubanCompression(this, Matisse.obtainPathResult(data), new Function1<List<String>, Unit>() {
            @Override
            public Unit invoke(List<String> paths) {
                String path = paths.get(0);
                if (!ImageUtils.isImage(path)) {
                    VideoHandleUtil.transCode(DailyFBActivity.this, path, new Function2<String, Integer, Unit>() {
                        @Override
                        public Unit invoke(String s, Integer integer) {
                            mMultiMediaUrl = new MultimediaFrom(s);
                            setVideoLayout(true);
                            mLocalList.clear();
                            setSubmitTv();
                            return null;
                        }
                    });
                    return null;
                }
                setVideoLayout(false);
                mUploadErrorLength = 0;
                // Each picked image gets the next local id and, with distribution on, is uploaded
                // at once.
                for (int i = 0; i < paths.size(); i++) {
                    mIdLength += 1;
                    PublicLocalBean localBean = new PublicLocalBean(paths.get(i), false, mIdLength);
                    mLocalList.add(localBean);
                    mAdapter.notifyDataSetChanged();
                    if (isFenFa) {
                        upload(localBean, i);
                    }
                }
                if (mDailyFbImageDialog != null && mDailyFbImageDialog.isShowing()) {
                    mDailyFbImageDialog.refresh();
                }
                setSubmitTv();
                return null;
            }
        });
    }

    @Override
    public void getUploadTokenFinish(boolean state, String token, String msg, int type, Intent data, String url) {
        // The token is stored before resuming the action named by type: 0 starts distribution, 2
        // handles the album result, 3 the camera photo, and 4 uploads images before publishing. On
        // failure the message is shown and nothing resumes.
        if (state) {
            mUploadManager.setToken(token);
            switch (type) {
                case 0:
                    startFenfa();
                    break;
                case 2:
                    startFenfaPhoto(data);
                    break;
                case 3:
                    startFenfaPai(url);
                    break;
                case 4:
                    publishUpload();
                    break;
                default: {
                    break;
                }
            }
        } else {
            showToast(msg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Transcoded video files are removed once the page is torn down.
        ImageVideoHandleUtil.deleteTransCodeVideo();
    }

    /**
     * 提交学生的反馈
     */
    private void postPublic() {
        // Publishes a post without images. mStudentList.get(0) relies on a non-empty list, and
        // setSubmitTv enables the publish button only with one.
        PublicServerBean bean = new PublicServerBean();
        bean.setCourseId(mStudentList.get(0).getCourseId());
        bean.setContent(etContent.getText().toString().trim());
        List<Integer> childId = new ArrayList<>();
        List<Integer> schoolStudentIdList = new ArrayList<>();
        for (int i = 0; i < mStudentList.size(); i++) {
            childId.add(mStudentList.get(i).getChildId());
            schoolStudentIdList.add(mStudentList.get(i).getSchoolStudentId());
        }
        bean.setSchoolStudentIdList(schoolStudentIdList);
        bean.setChildIdList(childId);
        bean.setCourseType(classType);
        // The image flag is 1 with distribution on and 0 otherwise; the image list is sent empty.
        bean.setImageFlag(isFenFa ? 1 : 0);
        bean.setRankList(mRankList);
        List<PublicServerBean.ImageBean> imageList = new ArrayList<>();
        bean.setImageList(imageList);
        showLoadingDialog("");
        if (mMultiMediaUrl != null) {
            // A local video is uploaded first, then published with the server url, thumbnail and
            // the duration read from the local file. A url starting with "http" is published as it
            // is. On upload failure, the loading dialog closes and a message is shown.
            if (!mMultiMediaUrl.getMultimediaUrl().startsWith("http")) {
                String uploadId = UUID.randomUUID().toString();
                UploadModel uploadModel = new UploadModel();
                uploadModel.setUploadId(uploadId);
                uploadModel.setFilePath(mMultiMediaUrl.getMultimediaUrl());
                viewModel.getVideoUploadToken(uploadModel, new IUploadListener() {
                    @Override
                    public void onFailure(String uploadId, Throwable throwable) {
                        dismissLoadingDialog();
                        showToast("视频上传失败");
                    }

                    @Override
                    public void onProgressChange(String uploadId, int progress) {

                    }

                    @Override
                    public void onSuccess(String uploadId, Object data) {
                        UploadVideoToken result = (UploadVideoToken) data;
                        MultimediaFrom multimediaFrom = new MultimediaFrom(result.getVideoUrl(), result.getThumb(), "" + ImageVideoHandleUtil.getVideoDuration(mMultiMediaUrl.getMultimediaUrl()));
                        bean.setMultimediaForm(multimediaFrom);
                        publicDynamic(bean);
                    }
                });
            } else {
                bean.setMultimediaForm(mMultiMediaUrl);
                publicDynamic(bean);
            }
        } else {
            publicDynamic(bean);
        }
    }

    /**
     * 发布
     */
    public void publicDynamic(PublicServerBean bean) {
        // The post is handed to the presenter with the class type, and the result comes back
        // through postBatchSuccess.
        mPresenter.postBatch(bean, classType);
    }

    @Override
    public void postBatchSuccess(boolean state, ReleaseDynamicBean data, String msg) {
        // Closes the loading dialog that the publish path opened.
        dismissLoadingDialog();
        // On success two events are posted for other screens, the class feed opens with the
        // returned message, and this page closes.
        if (state) {
            showToast("发布成功");
            H5Bean h5Bean = new H5Bean();
            EventBus.getDefault().post(h5Bean);
            PublishDynamicBean dynamicBean = new PublishDynamicBean();
            EventBus.getDefault().post(dynamicBean);
            startActivity(ClassroomDynamicsActivity.getIntent(this, data.getMessage()));
            finish();
        } else {
            showToast(msg);
        }
    }

    /**
     * 发布分发的学生
     */
    private void postPublicFenfa() {
        // With distribution on, publishing waits until no image is still waiting for recognition.
        if (isFenFa) {
            for (PublicLocalBean localBean : mLocalList) {
                if (localBean.isShi() && localBean.getFenFaBeanList() == null) {
                    showToast("智能识别中，请稍后");
                    dismissLoadingDialog();
                    return;
                }
            }
            PublicServerBean bean = new PublicServerBean();
            bean.setCourseId(mStudentList.get(0).getCourseId());
            bean.setContent(etContent.getText().toString().trim());
            List<Integer> childId = new ArrayList<>();
            List<Integer> schoolStudentIdList = new ArrayList<>();
            for (int i = 0; i < mStudentList.size(); i++) {
                childId.add(mStudentList.get(i).getChildId());
                schoolStudentIdList.add(mStudentList.get(i).getSchoolStudentId());
            }
            bean.setSchoolStudentIdList(schoolStudentIdList);
            bean.setChildIdList(childId);
            bean.setCourseType(classType);
            bean.setImageFlag(isFenFa ? 1 : 0);
            bean.setRankList(mRankList);
            List<PublicServerBean.ImageBean> imageList = new ArrayList<>();
            for (PublicLocalBean publicLocalBean : mLocalList) {
                PublicServerBean.ImageBean imageBean = new PublicServerBean.ImageBean();
                // Network images are sent by their own url, and local ones by their uploaded url.
                if (publicLocalBean.getUrl().contains("http")) {
                    Log.d("这里的地址是多少---", publicLocalBean.getUrl());
                    imageBean.setLink(publicLocalBean.getUrl());
                } else {
                    Log.d("这里的地址是多少---", publicLocalBean.getUpUrl());
                    imageBean.setLink(publicLocalBean.getUpUrl());
                }
                imageBean.setHeight(publicLocalBean.getHeight());
                imageBean.setWidth(publicLocalBean.getWidth());
                List<Integer> childs = new ArrayList<>();
                // A hand-edited filter list wins over the recognized list; with neither, the image
                // carries no children.
                if (ListUtils.isEmpty(publicLocalBean.getFilterBeanList())) {
                    if (!ListUtils.isEmpty(publicLocalBean.getFenFaBeanList())) {
                        for (int i = 0; i < publicLocalBean.getFenFaBeanList().size(); i++) {
                            childs.add(publicLocalBean.getFenFaBeanList().get(i).getId());
                        }
                    }
                } else {
                    for (int i = 0; i < publicLocalBean.getFilterBeanList().size(); i++) {
                        childs.add(publicLocalBean.getFilterBeanList().get(i).getId());
                    }
                }
                // Class type 2 links every image to the whole student list instead.
                if (classType == 2) {
                    imageBean.setChildIdList(childId);
                    imageBean.setSchoolStudentIdList(schoolStudentIdList);
                } else {
                    imageBean.setChildIdList(childs);
                }
                imageList.add(imageBean);
            }
            bean.setImageList(imageList);
            mPresenter.postBatch(bean, classType);
        } else {
            // Distribution off: network images get a task mapping without upload, so only local
            // images can be left unmapped.
            for (int o = 0; o < mLocalList.size(); o++) {
                if (mLocalList.get(o).getUrl().contains("http") && mMapId.get(mLocalList.get(o).getTaskId()) == null) {
                    String id = UUID.randomUUID().toString();
                    mLocalList.get(o).setTaskId(id);
                    mLocalList.get(o).setUploadStr("上传中");
                    mLocalList.get(o).setUpload(true);
                    mMapId.put(id, mLocalList.get(o).getId());
                }
            }
            if (mLocalList.size() == mMapId.size()) {
                //所有图片都已有上传任务时直接提交
                List<PublicServerBean.ImageBean> imageList = new ArrayList<>();
                //如果有未上传的则终止
                for (PublicLocalBean localBean : mLocalList) {
                    // A local image that has no uploaded url stops the post even when every image
                    // has a task.
                    if (!localBean.getUrl().contains("http") && TextUtils.isEmpty(localBean.getUpUrl())) {
                        dismissLoadingDialog();
                        showToast("请先删除上传失败的图片");
                        return;
                    }
                    PublicServerBean.ImageBean imageBean = new PublicServerBean.ImageBean();
                    if (localBean.getUrl().contains("http")) {
                        imageBean.setLink(localBean.getUrl());
                    } else {
                        imageBean.setLink(localBean.getUpUrl());
                    }
                    imageBean.setHeight(localBean.getHeight());
                    imageBean.setWidth(localBean.getWidth());
                    imageList.add(imageBean);
                }
                PublicServerBean bean = new PublicServerBean();
                bean.setCourseId(mStudentList.get(0).getCourseId());
                bean.setContent(etContent.getText().toString().trim());
                List<Integer> childId = new ArrayList<>();
                List<Integer> schoolStudentIdList = new ArrayList<>();
                for (int i = 0; i < mStudentList.size(); i++) {
                    childId.add(mStudentList.get(i).getChildId());
                    schoolStudentIdList.add(mStudentList.get(i).getSchoolStudentId());
                }
                bean.setSchoolStudentIdList(schoolStudentIdList);
                bean.setChildIdList(childId);
                bean.setCourseType(classType);
                bean.setImageFlag(isFenFa ? 1 : 0);
                bean.setRankList(mRankList);
                bean.setImageList(imageList);
                mPresenter.postBatch(bean, classType);
            } else {
                // Otherwise the images are uploaded, with a token fetched first through type 4
                // when none is held.
                if (mUploadManager.isTokenEmpty()) {
                    mPresenter.getUploadToken(4, null, null);
                } else {
                    publishUpload();
                }
            }
        }
    }

    private void publishUpload() {
        // The click made again once every upload is done must pass the one-second guard.
        lastClickTime = 0;
        // The error count restarts at zero, and each image is uploaded in list order with isPublic
        // set.
        mUploadErrorLength = 0;
        for (int i = 0; i < mLocalList.size(); i++) {
            isPublic = true;
            upload(mLocalList.get(i), i);
        }
    }

    /**
     * 判断是否能够提交反馈
     */
    private void setSubmitTv() {
        // Publishing needs at least one student plus a video, an image, or trimmed text for which
        // StringUtils.isEmpty returns false.
        boolean boo = false;
        // For example, chosen students with only spaces typed and no media leave the button
        // disabled.
        if (!ListUtils.isEmpty(mStudentList)) {
            String content = etContent.getText().toString().trim();
            if (mMultiMediaUrl != null || !ListUtils.isEmpty(mLocalList) || !StringUtils.isEmpty(content)) {
                boo = true;
            }
        }
        tvPublish.setEnabled(boo);
    }

    @OnClick({2131363778, 2131363788, 2131362849, 2131362742, 2131362781, 2131362759, 2131362569, 2131362080})
    public void onViewClicked(View view) {
        // Each case acts on the id of the tapped view.
        switch (view.getId()) {
            case R.id.cl_video:
                // Plays the current video on a player page.
                LivingKeActivity.startActivitySerialable(this, new ShareModel("视频播放", mMultiMediaUrl.getMultimediaUrl()));
                break;
            case R.id.iv_delete:
                // Deleting the video also clears any images and brings the image grid back.
                mMultiMediaUrl = null;
                mLocalList.clear();
                mAdapter.notifyDataSetChanged();
                setVideoLayout(false);
                break;
            case R.id.ll_comment:
                // The comment screen needs chosen students; it receives the students, ratings,
                // toggles and subject code and returns with request code 3.
                if (TextUtils.isEmpty(tvChild.getText().toString())) {
                    showToast("请先选择可见学生");
                } else {
                    Intent comment = new Intent(DailyFBActivity.this, DailyCommentActivity.class);
                    comment.putExtra("StudentList", (Serializable) mStudentList);
                    comment.putExtra(IntentUtil.RANK_LIST, (Serializable) mRankList);
                    comment.putParcelableArrayListExtra("ToogleList", (ArrayList<? extends Parcelable>) mToggleList);
                    comment.putExtra("subjectTypeCode", mSubjectTypeCode);
                    startActivityForResult(comment, 3);
                }
                break;
            case R.id.ll_image:
                showPopup();
                break;
            case R.id.ll_school_child:
                if (TextUtils.isEmpty(tvChild.getText().toString())) {
                    StudentListActivity.startForResult(this, 4, mStudentList, mStudentLeftId);
                } else {
                    // With no ratings and distribution off, the picker opens at once. Otherwise a
                    // dialog warns that changing students resets the ratings and image
                    // distribution, and the picker opens only on confirm.
                    if (TextUtils.isEmpty(tvComment.getText().toString()) && !"是".equals(tvImage.getText().toString())) {
                        StudentListActivity.startForResult(this, 4, mStudentList, mStudentLeftId);
                    } else {
                        new HintDialog.Builder(DailyFBActivity.this)
                                .setTitle("提示")
                                .setContent("切换班级或修改学生需重新编辑智能评价内容和图片智能分发对象")
                                .setLeftAndRight("取消", "确定", new HintDialog.Builder.LeftAndRightAble() {
                                    @Override
                                    public void onLeftClick(HintDialog dialog) {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onRightClick(HintDialog dialog) {
                                        Log.d("这里的数据是多少", mStudentList.size() + ";");
                                        StudentListActivity.startForResult(DailyFBActivity.this, 4, mStudentList, mStudentLeftId);
                                        dialog.dismiss();
                                    }
                                })
                                .isTitleShow(true)
                                .create();
                    }
                }
                break;
            case R.id.tv_quick_copy:
                Intent template = new Intent(DailyFBActivity.this, TemplateActivity.class);
                startActivityForResult(template, 5);
                break;
            case R.id.tv_publish:
                // Taps within 1000 ms of the last accepted tap are ignored; for example, taps at
                // 5000 and 5600 ms publish only once.
                long time = System.currentTimeMillis();
                if (time - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = time;
                showLoadingDialog("");
                // Posts without images go through postPublic, and the rest through
                // postPublicFenfa.
                if (ListUtils.isEmpty(mLocalList)) {
                    postPublic();
                } else {
                    postPublicFenfa();
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImagesUrlBean messageEvent) {
        // Images from the event get fresh local ids, and the adapter is refreshed over the same
        // list.
        List<String> strings = new ArrayList<>();
        strings.addAll(messageEvent.getUrl());
        // These paths are added as they arrive, without the compression that intent and picker
        // images get.
        for (int i = 0; i < strings.size(); i++) {
            mIdLength += 1;
            mLocalList.add(new PublicLocalBean(strings.get(i), false, mIdLength));
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Returns mStudentList itself, or null rather than an empty list when no students are chosen.
     */
    public List<RightBean> getRightList() {
        if (!ListUtils.isEmpty(mStudentList)) {
            return mStudentList;
        }
        return null;
    }

    @Override
    protected DailyFBPresenter initPresenter() {
        return new DailyFBPresenter();
    }

    /**
     * 设置中间布局
     *
     * @param isVideo 是否视频
     */
    private void setVideoLayout(boolean isVideo) {
        // Video mode shows the preview and dims and disables the image option. The duration string
        // must parse as a long, since Long.parseLong throws NumberFormatException otherwise.
        if (isVideo) {
            clVideo.setVisibility(View.VISIBLE);
            rvImage.setVisibility(View.GONE);
            llImage.setAlpha(0.5f);
            llImage.setEnabled(false);
            VideoFrameUtil.INSTANCE.loadImgFit(mMultiMediaUrl.getMultimediaUrl(), ivVideo);
            tvVideoDuration.setText(DataString.getHourMinuteSecond(Long.parseLong(mMultiMediaUrl.getVideoDuration())));
        } else {
            clVideo.setVisibility(View.GONE);
            rvImage.setVisibility(View.VISIBLE);
            llImage.setAlpha(1f);
            llImage.setEnabled(true);
        }
    }

}
