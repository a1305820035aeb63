/*
 * Lets the user pick images from the device in a grid, for either an ImageSelectActivity host or a
 * FileSelectActivity host, and keeps the host's selection list in step. onAttach picks the mode
 * from the host type and takes the host's list: an ImageItem list directly, or a FileData list
 * whose image entries are copied into mSelectedList. onCreateView builds the grid and starts a
 * background load of all images and album buckets. When loading ends, a message is posted whose
 * handler pushes the images into the adapter and, in image mode, hands the buckets to the host.
 * Each tap toggles the selection within a limit, updates the relevant lists and tells the host to
 * refresh its display.
 */
package com.garlanix.tg.teacher.ui.image.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.Nullable;

import com.garlanix.tg.parent.ui.image.filter.SelectFilter;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.fragment.BaseFragment;
import com.garlanix.tg.teacher.leave.model.ImageItem;
import com.garlanix.tg.teacher.ui.file.activity.FileSelectActivity;
import com.garlanix.tg.teacher.ui.file.model.FileData;
import com.garlanix.tg.teacher.ui.file.util.ProgressDialogHelper;
import com.garlanix.tg.teacher.ui.image.activity.ImageSelectActivity;
import com.garlanix.tg.teacher.ui.image.adapter.ImageSelectAdapter;
import com.garlanix.tg.teacher.ui.image.component.ImageSelectItem;
import com.garlanix.tg.teacher.ui.image.listener.ImageAlbumListener;
import com.garlanix.tg.teacher.ui.image.model.FileAlbumHelper;
import com.garlanix.tg.teacher.ui.image.model.ImageBucket;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageSelectFragment extends BaseFragment {
    public final static String TAG = ImageSelectFragment.class.getSimpleName();

    /**
     * 图片分组列表
     */
    public List<ImageBucket> mImageBucket = new ArrayList<>();

    /**
     * 每个分组里的图片列表
     */
    private List<ImageItem> mImageList = new ArrayList<>();

    /**
     * In image mode this is the host's own list, so changes here appear in ImageSelectActivity. In
     * file mode it is a new list holding copies of the image entries.
     */
    private List<ImageItem> mSelectedList;

    /**
     * File mode only: the host's FileData list, shared by reference and changed in place.
     */
    private List<FileData> mSelectedFileList;

    /**
     * Shared instance from getHelper; it is initialised in onAttach and cleared in onDestroy.
     */
    private FileAlbumHelper mFileAlbumHelper;

    private Activity mActivity;

    private GridView mImagesGridView;

    private ImageSelectAdapter mImageSelectAdapter;
    private ImageAlbumListener mImageAlbumListener;

    /**
     * Message code the loader thread sends once the buckets and images are ready.
     */
    private static final int MSG_LOADING_IMAGE_BUCKET_COMPLETE = 1110;

    /**
     * Holds the code of the last handled message.
     */
    private int mWhat;

    /**
     * True when the host is FileSelectActivity; it decides which list, limit and host callback
     * each path uses.
     */
    private boolean mIsHandleImageFile = false;

    private static final String BUCKET_CAMERA_NAME = "camera";

    /**
     * 图片加载完成后刷新列表
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The handler was made with no looper argument, so this runs on the thread that built
            // the fragment, not on the loader thread.
            mWhat = msg.what;
            if (mWhat == MSG_LOADING_IMAGE_BUCKET_COMPLETE) {
                // Skips the update if the grid was never built. Only in image mode are the album
                // buckets handed to the host, which is also the only mode that sets the listener.
                if (mImageSelectAdapter != null) {
                    mImageSelectAdapter.setImageList(mImageList, mSelectedList);
                    if (!mIsHandleImageFile) {
                        mImageAlbumListener.onAlbumLoadingSuccess(mImageBucket);
                    }
                }
            }
        }
    };

    /**
     * The view is cast to ImageSelectItem because the adapter only creates those. The position
     * indexes the list shown at that moment, which may be the images of a single album.
     */
    private AdapterView.OnItemClickListener mItemClickListener = (parent, view, position, id) -> {
        ImageSelectItem selectItem = (ImageSelectItem) view;
        ImageItem imageItem = mImageList.get(position);
        if (imageItem == null) {
            return;
        }
        handleImageItemClick(selectItem, imageItem);
    };

    private ImageItem convertFileData2ImageItem(FileData fileData) {
        ImageItem imageItem = new ImageItem();
        imageItem.isSelected = fileData.isSelect;
        imageItem.imagePath = fileData.filePath;
        imageItem.thumbnailPath = fileData.thumbnailPath;
        imageItem.identifier = fileData.identifier;
        imageItem.size = fileData.size;
        imageItem.title = fileData.title;
        return imageItem;
    }

    private void convertFileDataList2ImageItemList() {
        // Always starts from a new empty list, so in file mode mSelectedList is non-null even when
        // the host list is null or empty.
        mSelectedList = null;
        mSelectedList = new ArrayList<>();

        if (mSelectedFileList == null) {
            return;
        }
        if (mSelectedFileList.isEmpty()) {
            return;
        }
        for (FileData fileData : mSelectedFileList) {
            if (fileData == null) {
                continue;
            } else {
                // Non-image entries are skipped. Only the image entries end up in mSelectedList.
                if (!fileData.fileType.equals(FileData.FileType.File_Image)) {
                    continue;
                }
                ImageItem imageItem = convertFileData2ImageItem(fileData);
                mSelectedList.add(imageItem);
            }
        }
    }

    /**
     * The reverse of convertFileData2ImageItem. It always tags the result as an image so that it
     * can match image entries in mSelectedFileList.
     */
    private FileData convertImageItem2FileData(ImageItem imageItem) {
        FileData fileData = new FileData();
        fileData.isSelect = imageItem.isSelected;
        fileData.filePath = imageItem.imagePath;
        fileData.title = imageItem.title;
        fileData.size = imageItem.size;
        fileData.identifier = imageItem.identifier;
        fileData.thumbnailPath = imageItem.thumbnailPath;
        fileData.fileType = FileData.FileType.File_Image;
        return fileData;
    }

    /**
     * Toggles this image's entry in the host's file list; the ImageItem list is toggled separately
     * by the caller.
     */
    private void handleImageFileClick(ImageItem imageItem) {
        FileData fileData = convertImageItem2FileData(imageItem);
        isContainsFileData(fileData);
    }

    /**
     * Only a new selection is checked; deselecting always goes ahead. A SelectFilter from the
     * intent extra can refuse an image. The limit is then 9 files in file mode (size 9 > 8 is
     * refused) or the host's mSize in image mode. For example, with mSize 9 and nine already
     * selected, 9 > 8, so the toast shows and nothing changes.
     */
    private void handleImageItemClick(ImageSelectItem selectItem, ImageItem imageItem) {
        int mSize;
        if (!imageItem.isSelected) {
            SelectFilter filter = (SelectFilter) mActivity.getIntent().getSerializableExtra("str_select_filter");
            if (filter != null) {
                if (!filter.canSelect(imageItem)) {
                    return;
                }
            }

            if (mIsHandleImageFile) {
                int selectSize = mSelectedFileList.size();
                // The count covers every selected file, including entries that are not images.
                if (selectSize > 8) {
                    showToast(getString(R.string.max_select_file_num));
                    return;
                }
            } else {
                mSize = ((ImageSelectActivity) mActivity).mSize;
                if (mSelectedList != null) {
                    int selectSize = mSelectedList.size();
                    if (selectSize > mSize - 1) {
                        showToast("最多选择" + mSize + "张图片");
                        return;
                    }
                }
            }
        }
        // The flag flips before the list toggle below, which decides between adding and removing
        // by path rather than by this flag.
        imageItem.isSelected = !imageItem.isSelected;
        isContainImageItem(selectItem, imageItem);
    }

    /**
     * Loads on a single-thread executor made for this one task. shutdown lets the queued task
     * finish and then ends the thread.
     */
    private void initData() {
        //初始化相册对话框
        ProgressDialogHelper helper = new ProgressDialogHelper(mActivity);
        helper.show(R.string.images_loading);
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(() -> {
            // The fields are reassigned on the worker thread, and the handler message is what
            // brings them into the adapter.
            mImageBucket = mFileAlbumHelper.getImagesBucketList(true, true);
            mImageList = mFileAlbumHelper.getAllImagesList();
            mHandler.obtainMessage(MSG_LOADING_IMAGE_BUCKET_COMPLETE).sendToTarget();
            helper.dismiss();
        });
        executorService.shutdown();
    }

    /**
     * 切换照片的选中状态
     *
     * @param imageItem 照片
     */
    private void isContainImageItem(ImageSelectItem selectItem, ImageItem imageItem) {
        // In file mode the FileData list is toggled first, then the ImageItem list below, so the
        // two stay in step.
        if (mIsHandleImageFile) {
            handleImageFileClick(imageItem);
        }

        boolean contained = false;
        // Paths are matched ignoring case, unlike the adapter's exact match. Each removal inside
        // the loop is followed at once by break, so the for-each iterator is not used again after
        // the list changes.
        for (ImageItem item : mSelectedList) {
            if (item == null) {
                continue;
            }
            if (imageItem.imagePath.equalsIgnoreCase(item.imagePath)) {
                contained = true;
                mSelectedList.remove(item);
                selectItem.setChecked(false);
                if (mIsHandleImageFile) {
                    ((FileSelectActivity) mActivity).onSelectFileSizeUpdate();
                } else {
                    ((ImageSelectActivity) mActivity).onSubmitBtnUpdate();
                }
                break;
            }
        }
        if (contained) {
            return;
        }

        // A size of zero is filled in from the file on disk when the file exists; otherwise it
        // stays zero.
        if (imageItem.size == 0) {
            File file = new File(imageItem.imagePath);
            if (file.exists()) {
                imageItem.size = file.length();
            }
        }

        mSelectedList.add(imageItem);
        // contained is false at this point, so this always ticks the box.
        selectItem.setChecked(!contained);
        if (mIsHandleImageFile) {
            ((FileSelectActivity) mActivity).onSelectFileSizeUpdate();
        } else {
            ((ImageSelectActivity) mActivity).onSubmitBtnUpdate();
        }
    }

    /**
     * The same toggle as isContainImageItem, but on FileData. It matches the path ignoring case
     * and also requires the same file type, so a non-image entry with the same path is never
     * removed here.
     */
    private void isContainsFileData(FileData imageItem) {
        boolean contained = false;
        for (FileData item : mSelectedFileList) {
            if (item == null) {
                continue;
            }
            if (item.filePath.equalsIgnoreCase(imageItem.filePath) && item.fileType.equals(imageItem.fileType)) {
                contained = true;
                mSelectedFileList.remove(item);
                break;
            }
        }
        if (contained) {
            return;
        }

        if (imageItem.size == 0) {
            File file = new File(imageItem.filePath);
            if (file.exists()) {
                imageItem.size = file.length();
            }
        }

        mSelectedFileList.add(imageItem);
    }

    /**
     * mSelectedList must already be set by onAttach, because the adapter throws on a null list.
     * mImageList stays empty until the loader's message arrives.
     */
    public void initView(View view) {
        mImagesGridView = view.findViewById(R.id.image_gridview);
        mImageSelectAdapter = new ImageSelectAdapter(mActivity, mImageList, mSelectedList);
        mImagesGridView.setAdapter(mImageSelectAdapter);
        mImagesGridView.setOnItemClickListener(mItemClickListener);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The helper must be initialised here, before initData uses it from onCreateView.
        mFileAlbumHelper = FileAlbumHelper.getHelper();
        mFileAlbumHelper.init(activity);
        mActivity = activity;
        // A host of any other type leaves both selection lists and the album listener null.
        if (activity instanceof ImageSelectActivity) {
            mImageAlbumListener = ((ImageSelectActivity) activity);
            mSelectedList = ((ImageSelectActivity) activity).mSelectedList;
        } else if (activity instanceof FileSelectActivity) {
            mIsHandleImageFile = true;
            mSelectedFileList = ((FileSelectActivity) activity).mSelectedFileData;
            convertFileDataList2ImageItemList();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_image, container, false);
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any load-complete message still waiting in the queue, so the handler does not
        // update the adapter after destroy.
        mHandler.removeMessages(MSG_LOADING_IMAGE_BUCKET_COMPLETE);
        if (mFileAlbumHelper != null) {
            mFileAlbumHelper.clear();
        }
        if (mImageBucket != null) {
            mImageBucket.clear();
        }
        if (mImageList != null) {
            mImageList.clear();
        }
        // mSelectedList in image mode and mSelectedFileList in file mode belong to the host, so
        // clearing them also empties the host's selection.
        if (mSelectedList != null) {
            mSelectedList.clear();
        }
        if (mSelectedFileList != null) {
            mSelectedFileList.clear();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * pos indexes mImageBucket as it was handed to the host. The grid then shows only that
     * bucket's images, and taps index into the same list.
     */
    public void onImageAlbumSelected(int pos) {
        if (mImageBucket == null) {
            return;
        }
        if (mImageSelectAdapter == null) {
            return;
        }
        if (mActivity == null) {
            return;
        }
        ImageBucket imageBucket = mImageBucket.get(pos);
        if (imageBucket == null) {
            return;
        }
        mImageList = imageBucket.imageList;
        mImageSelectAdapter.setImageList(mImageList, mSelectedList);
    }

    @Override
    protected void load() {
    }

    /**
     * Redraws with the current lists and reruns the selected-path matching, for example after the
     * host changes its selection.
     */
    public void refresh() {
        if (mImageBucket != null && mImageSelectAdapter != null && mActivity != null) {
            mImageSelectAdapter.setImageList(mImageList, mSelectedList);
        }
    }
}
