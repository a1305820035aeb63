/*
 * Base for publish screens that collect local media in mLocalList and upload each item through the
 * shared UploadManager. startFenfaPai appends a file path and, when isFenFa is set, calls upload.
 * upload gives the item a fresh UUID task id, records it in mMapId and submits it. The listener
 * registered in onCreate matches each callback back to its item, storing the URL or a failure
 * label and refreshing that adapter row. Once every item has uploaded and isPublic is set,
 * tvPublish is clicked programmatically. camera asks for permissions before opening the video
 * recorder.
 */
package com.garlanix.tg.teacher.dynamic.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.Workbench.bean.VideoRecordFilter;
import com.garlanix.tg.teacher.base.activity.MVPActivity;
import com.garlanix.tg.teacher.common.permissions.PermissionComponent;
import com.garlanix.tg.teacher.dynamic.adapter.DailyFBImageAdapter;
import com.garlanix.tg.teacher.dynamic.bean.PublicLocalBean;
import com.garlanix.tg.teacher.dynamic.bean.RightBean;
import com.garlanix.tg.teacher.dynamic.bean.publicServer.MultimediaFrom;
import com.garlanix.tg.teacher.dynamic.dialog.DailyFbImageDialog;
import com.garlanix.tg.teacher.dynamic.presenter.DailyFBPresenter;
import com.garlanix.tg.teacher.ui.video.activity.VideoRecordActivity;
import com.garlanix.tg.teacher.upload.IUploadListener;
import com.garlanix.tg.teacher.upload.UploadManager;
import com.garlanix.tg.teacher.upload.UploadModel;
import com.garlanix.tg.teacher.upload.UploadStatus;
import com.garlanix.tg.teacher.utils.ListUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.Unit;

/**
 * 类描述：日常发布基类
 */
public abstract class PublicBaseActivity extends MVPActivity<DailyFBPresenter> {
    /**
     * Equals the literal 50 that the upload code compares list size against when choosing adapter
     * positions.
     */
    public static final int PUBLIC_MAX = 50;
    /**
     * Request codes. CARERM_TYPE is the one this class passes to startActivityForResult for video
     * recording.
     */
    protected static final int PHONT_TYPE = 1;//相册
    protected static final int CARERM_TYPE = 2;//相机
    protected static final int COMMENT_TYPE = 3;//评语模板
    protected static final int STUDENT_TYPE = 4;//选人
    protected static final int TEMPLATE_TYPE = 5;
    protected static final int FACE_TYPE = 6;//更换封面
    public static final int TYPE_GALLERY = 7;//相册

    protected DailyFbImageDialog mDailyFbImageDialog;
    protected List<PublicLocalBean> mLocalList;//本地的
    protected List<RightBean> mStudentList;//学生的
    protected DailyFBImageAdapter mAdapter;//适配器
    protected boolean isPublic;//随手拍确认框PUBLIC：公开，不公开

    protected UploadManager mUploadManager;
    /**
     * Maps each started upload task id to its local item id, in insertion order. Entries stay
     * after success and are removed on failure. The map's size plus mUploadErrorLength is compared
     * with mLocalList's size to decide when all uploads are finished.
     */
    protected Map<String, Integer> mMapId = new LinkedHashMap<>();
    /**
     * Source of local item ids. It is pre-incremented, so starting from 0 the first item gets id
     * 1.
     */
    protected int mIdLength;
    protected MultimediaFrom mMultiMediaUrl;//多媒体Url集合
    protected boolean isFenFa;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    /**
     * When set, the next successful upload clears it and dismisses the loading dialog, whatever
     * other uploads are still pending.
     */
    protected boolean isReupload;
    /**
     * Counts failed uploads. startFenfaPai resets it to 0 before each isFenFa upload.
     */
    protected int mUploadErrorLength;

    public void camera() {
        // Recording starts only from the granted-permission callback.
        PermissionComponent.getCameraAndStoragePermission(this, () -> launchVideoRecord());
    }
    /**
     * With an empty list the plain recorder opens. Otherwise a VideoRecordFilter is passed whose
     * flag is false when mMultiMediaUrl is set and true when it is null, along with the same
     * message string in both cases.
     */
    private Unit startVideoRecord() {
        Intent it;
        if (ListUtils.isEmpty(mLocalList)) {
            it = VideoRecordActivity.getIntent(this);
        } else {
            if (mMultiMediaUrl != null) {
                it = VideoRecordActivity.getIntent(
                        this,
                        new VideoRecordFilter(
                                false, StringUtils.getString(R.string.str_pic_video_cannot_upload_same_meanwhile)
                        )
                );
            } else {
                it = VideoRecordActivity.getIntent(
                        this,
                        new VideoRecordFilter(
                                true, StringUtils.getString(R.string.str_pic_video_cannot_upload_same_meanwhile)
                        )
                );
            }
        }
        // The recorder's result comes back under the CARERM_TYPE request code.
        startActivityForResult(it,CARERM_TYPE);
        return null;
    }

    /**
     * Appends a local, not-yet-uploaded item with the next id. Publish is enabled only once
     * students are also chosen, and it is never disabled here. In isFenFa mode the item is
     * uploaded at once at its new last index.
     */
    protected void startFenfaPai(String path) {
        PublicLocalBean localBean = new PublicLocalBean(path, false, ++mIdLength);
        mLocalList.add(localBean);
        mAdapter.notifyDataSetChanged();
        if (mLocalList.size() > 0) {
            if (!ListUtils.isEmpty(mStudentList))
                tvPublish.setEnabled(true);
        }
        if (isFenFa) {
            mUploadErrorLength = 0;
            upload(localBean, mLocalList.size() - 1);
        }

        // Refreshes the open image dialog so the new item appears in it.
        if (mDailyFbImageDialog != null && mDailyFbImageDialog.isShowing()) {
            mDailyFbImageDialog.refresh();
        }
    }

    /**
     * Returns true only when the permission is already granted. Otherwise it fires the system
     * request and returns false, and the answer arrives later under requestCode.
     */
    public boolean checkReadPermission(String permission, int requestCode) {

        boolean hasPermission = true;
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            hasPermission = false;
        }
        return hasPermission;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mUploadManager = UploadManager.getInstance();
        // The upload token is fetched through the presenter only when the manager has none yet.
        if (mUploadManager.isTokenEmpty()) {
            /*初始化上传参数*/
            mPresenter.getUploadToken(-1, null, null);
        }
        mUploadManager.addUploadListener(new IUploadListener() {
            @Override
            public void onSuccess(String taskId, Object object) {
                // Callbacks for task ids missing from mMapId skip the row update but still reach
                // the completion check below.
                if (mMapId.get(taskId) != null) {//有id才去赋值地址
                    for (int i = 0; i < mLocalList.size(); i++) {
                        if (taskId.equals(mLocalList.get(i).getTaskId())) {
                            PublicLocalBean pBean = mLocalList.get(i);
                            String url = (String) object;
                            pBean.setUpUrl(url);
                            pBean.setUpload(true);
                            pBean.setUploadStr("上传成功");
                            // Adapter position equals the list index at exactly 50 items and is
                            // one greater otherwise. For example, index 2 in a 10-item list
                            // refreshes row 3.
                            if (mLocalList.size() == 50) {
                                mAdapter.notifyItemChanged(i);
                            } else {
                                mAdapter.notifyItemChanged(i + 1);
                            }
                            if (isFenFa) {
                                pBean.setShi(true);
                                if (mLocalList.size() == 50) {
                                    mAdapter.notifyItemChanged(i);
                                } else {
                                    mAdapter.notifyItemChanged(i + 1);
                                }
                                // In isFenFa mode the item is marked with setShi, and the uploaded
                                // URL plus its list index go to the presenter's getChildSearch.
                                mPresenter.getChildSearch(url, i);
                            }
                            break;
                        }
                    }
                }
                /*当所有图片都上传成功之后，才走点击*/
                if (mLocalList.size() == mMapId.size() + mUploadErrorLength) {
                    // Reached only when every item is either tracked or counted as failed. For
                    // example, 3 items with 2 map entries and 1 failure give 3 == 2 + 1. Any
                    // failed item never has isUpload set, so the count below cannot reach the full
                    // size and auto-publish does not fire.
                    int length = 0;
                    for (PublicLocalBean pBean : mLocalList) {
                        if (pBean.isUpload())
                            length++;
                        // length can equal the size only on the last element, so this fires at
                        // most once per pass.
                        if (length == mLocalList.size()) {
                            dismissLoadingDialog();
                            if (isPublic)
                                tvPublish.performClick();
                        }
                    }
                }
                if (isReupload) {
                    isReupload = false;
                    dismissLoadingDialog();
                }
            }

            @Override
            public void onProgressChange(String taskId, int progress) {
            }

            @Override
            public void onFailure(String taskId, Throwable throwable) {
                // The loading dialog is dismissed even if other uploads are still running.
                showToast("上传失败");
                dismissLoadingDialog();
                mUploadErrorLength++;
                if (mMapId.get(taskId) != null) {
                    int id = mMapId.get(taskId);
                    for (int i = 0; i < mLocalList.size(); i++) {
                        if (mLocalList.get(i).getId() == id) {
                            mLocalList.get(i).setUploadStr("上传失败");
                            if (mLocalList.size() == 50) {
                                mAdapter.notifyItemChanged(i);
                            } else {
                                mAdapter.notifyItemChanged(i + 1);
                            }
                        }
                    }
                    // Removing the task lets a later upload call for the same bean start a new
                    // attempt.
                    mMapId.remove(taskId);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the upload manager before the superclass teardown.
        mUploadManager.release();
        super.onDestroy();
    }

    /**
     * 随手发布上传
     */
    public void upload(PublicLocalBean bean, int index) {
        // A bean whose task id is already in mMapId is skipped, so items that are in flight or
        // already uploaded are not sent twice. A bean with no task id looks up null and proceeds.
        if (mMapId.get(bean.getTaskId()) == null) {
            showLoadingDialog("");
            // Each attempt gets its own UUID. Mapping it to the bean id lets onFailure locate the
            // row by id.
            String taskId = UUID.randomUUID().toString();
            bean.setTaskId(taskId);
            bean.setUploadStr("上传中");
            mMapId.put(taskId, bean.getId());
            if (mLocalList.size() == 50) {
                mAdapter.notifyItemChanged(index);
            } else {
                mAdapter.notifyItemChanged(index + 1);
            }
            UploadModel model = new UploadModel();
            model.setUploadId(taskId);
            model.setFilePath(bean.getUrl());
            model.setStatus(UploadStatus.PREPARE);
            mUploadManager.upload(model);
        }
    }

    /**
     * Returns Unit, so it can serve as the body of the Kotlin permission callback in camera. The
     * returned value is always null.
     */
    public Unit launchVideoRecord() {
        startVideoRecord();
        return null;
    }
}
