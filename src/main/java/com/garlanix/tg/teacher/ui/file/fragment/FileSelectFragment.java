/*
 * Shows the files returned by FileDaoService's recent-files lookup as a list the user can tick,
 * and keeps ticked files in a selection list shared with the host FileSelectActivity. onCreateView
 * builds the views, then asks the DAO for recent files; the result arrives as a Handler message
 * that fills the list. Each row click flips the file's flag, updates the row and adds or removes
 * the file in the shared list, then tells the activity. A separate row opens LocalFileFragment
 * through the host's navigation callback.
 */
package com.garlanix.tg.teacher.ui.file.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.fragment.BaseFragment;
import com.garlanix.tg.teacher.ui.file.activity.FileSelectActivity;
import com.garlanix.tg.teacher.ui.file.adapter.FileArrayListViewAdapter;
import com.garlanix.tg.teacher.ui.file.component.FileItemLinearLayout;
import com.garlanix.tg.teacher.ui.file.dao.FileDaoService;
import com.garlanix.tg.teacher.ui.file.model.FileData;
import com.garlanix.tg.teacher.ui.inter.NavigateToFragmentListener;

import java.util.List;

public class FileSelectFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    public static final String TAG = FileSelectFragment.class.getSimpleName();
    /**
     * Message codes for the recent-files result; the handler below acts only on the success code,
     * whose obj must be a List of FileData.
     */
    public static final int MSG_GET_RECENT_FILES_SUCCESS = 4000 + 240;
    public static final int MSG_GET_RECENT_FILES_FAIL = 4000 + 241;


    /**
     * Last message code handled, kept so onDestroy can clear pending messages with that code.
     */
    private int mWhat;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mWhat = msg.what;
            if (mWhat == MSG_GET_RECENT_FILES_SUCCESS) {
                // The list is kept for onItemClick, which indexes it by row position.
                mFileList = (List<FileData>) msg.obj;
                // The header text and divider appear only when at least one recent file exists;
                // initView hides them first.
                if(!mFileList.isEmpty()){
                    currentFileTextView.setVisibility(View.VISIBLE);
                    uplineView.setVisibility(View.VISIBLE);
                }
                // The adapter gets the shared selection list along with the files.
                mAdapter = new FileArrayListViewAdapter(mActivity, mFileList, mSelectedFileList);
                mRecentFileListView.setAdapter(mAdapter);
            }
        }
    };

    // view
    private RelativeLayout mSelectLocalFile;
    private ListView mRecentFileListView;

    // data
    private NavigateToFragmentListener mNavigateToFragmentListener;
    private List<FileData> mFileList;
    private Activity mActivity;

    /**
     * The same list object as the activity's mSelectedFileData, so adds and removes here are seen
     * by the activity.
     */
    private List<FileData> mSelectedFileList;

    private TextView currentFileTextView;
    private View uplineView;
    private FileArrayListViewAdapter mAdapter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
        // The host must implement NavigateToFragmentListener and be a FileSelectActivity, or these
        // casts throw ClassCastException.
        this.mNavigateToFragmentListener = (NavigateToFragmentListener) activity;
        this.mSelectedFileList = ((FileSelectActivity) mNavigateToFragmentListener).mSelectedFileData;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_file, container, false);
        initView(view);
        // The lookup starts after initView because the handler writes into the views found there.
        setupData();
        return view;
    }

    private void initView(View view) {
        mSelectLocalFile = (RelativeLayout) view.findViewById(R.id.select_local_file_layout);
        mSelectLocalFile.setOnClickListener(mOnClickListener);
        mRecentFileListView = (ListView) view.findViewById(R.id.recent_files_listview);
        mRecentFileListView.setOnItemClickListener(this);
        currentFileTextView = (TextView) view.findViewById(R.id.current_file_tv);
        uplineView = view.findViewById(R.id.lineview_up);

        currentFileTextView.setVisibility(View.GONE);
        uplineView.setVisibility(View.GONE);
    }

    private void setupData() {
        FileDaoService.getInstance().getRecentFiles(mHandler);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FileData data = mFileList.get(position);
        if(data == null){
            return;
        }
        if(!data.isSelect){
            // The limit applies only when selecting: with 8 files selected, 8 > 8 is false, so a
            // ninth is added; with 9, the toast shows and nothing changes. Deselecting always goes
            // through.
            if(mSelectedFileList.size() > 8) {
                showToast(getString(R.string.max_select_file_num));
                return;
            }
        }
        // The flag is flipped before the list update, so the row's check state and the list stay
        // in step.
        data.isSelect = !data.isSelect;
        ((FileItemLinearLayout)view).setChecked(data.isSelect);
        isContainsFileData(data);

    }

    // Toggles the file in the selected list: removes it if already present, otherwise adds it
    private void isContainsFileData(FileData data) {
        boolean isRemove = false;
        for(FileData fileData : mSelectedFileList){
            // Files match when paths are equal ignoring case and types are exactly equal; null
            // entries are skipped.
            if(fileData != null && fileData.filePath.equalsIgnoreCase(data.filePath)
                    && fileData.fileType.equals(data.fileType)){
                mSelectedFileList.remove(fileData);
                ((FileSelectActivity)mActivity).onSelectFileSizeUpdate();
                isRemove = true;
                // Leaving the loop right after remove keeps the for-each iterator from advancing
                // over the changed list.
                break;
            }
        }
        if(isRemove){
            return;
        }
        // Reached only when no entry matched, so the file is added once.
        mSelectedFileList.add(data);
        ((FileSelectActivity)mActivity).onSelectFileSizeUpdate();
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.select_local_file_layout:
                    // Each tap creates a new LocalFileFragment and hands it to the host with its
                    // TAG.
                    LocalFileFragment localFileFragment = new LocalFileFragment();
                    mNavigateToFragmentListener.navigateToFragment(localFileFragment, LocalFileFragment.TAG);
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only pending messages with the last handled code are removed.
        mHandler.removeMessages(mWhat);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    protected void load() {

    }
}
