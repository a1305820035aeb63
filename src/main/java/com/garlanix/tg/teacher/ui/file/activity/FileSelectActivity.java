/*
 * Screen where the user picks files and sends them back to the caller as a result. onCreate finds
 * the views, puts a FileSelectFragment in the fragment_files container, shows the starting size
 * total and wires the send button. Selections live in the public mSelectedFileData list, and
 * onSelectFileSizeUpdate turns that list into the size label and button text. Fragments reached
 * through navigateToFragment are stacked, and the back key steps through them before closing the
 * screen. Tapping send returns the list under RESULT_INTENT with RESULT_OK.
 */
package com.garlanix.tg.teacher.ui.file.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.activity.BaseActivity;
import com.garlanix.tg.teacher.common.utils.FragmentManagerUtil;
import com.garlanix.tg.teacher.ui.file.fragment.FileSelectFragment;
import com.garlanix.tg.teacher.ui.file.fragment.SDCardFilesFragment;
import com.garlanix.tg.teacher.ui.file.model.FileData;
import com.garlanix.tg.teacher.ui.inter.NavigateToFragmentListener;
import com.garlanix.tg.teacher.utils.FileUtils;
import com.garlanix.tg.teacher.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FileSelectActivity extends BaseActivity implements NavigateToFragmentListener {

    private static final String TAG = FileSelectActivity.class.getSimpleName();
    private Button bntSend;
    public static final String RESULT_INTENT = "GET_FILE_LIST_FLAG";
    public static final String SELECTED_FILES_PATH = "selectedFile";
    public static final String sTitle = "TITLE";
    private FragmentManagerUtil mFragmentManager;
    /**
     * Public so other code can add or remove selections; the label and button only change when
     * onSelectFileSizeUpdate runs. Set to null in onDestroy.
     */
    public List<FileData> mSelectedFileData=new ArrayList<>();
    private FileSelectFragment mSelectedFileFragment;
    private TextView mSelectedFileSize;
    final Activity activity = this;
    /**
     * Clearing and nulling the list makes a late send click return early.
     */
    private void destroyComponent() {
        mSelectedFileFragment = null;
        mFragmentManager = null;
        if (mSelectedFileData != null) {
            mSelectedFileData.clear();
            mSelectedFileData = null;
        }
    }

    public static Intent getIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, FileSelectActivity.class);
        return intent;
    }

    private void initFragment() {
        mFragmentManager = new FragmentManagerUtil(this, R.id.fragment_files);
        mSelectedFileFragment = new FileSelectFragment();
        mFragmentManager.addFragmentAndAdd2BackStack(mSelectedFileFragment, FileSelectFragment.TAG);
    }

    private void initView() {

        mSelectedFileSize = (TextView) findViewById(R.id.file_selected_size);
        bntSend= (Button) findViewById(R.id.btn_send);
        Toolbar mToolBar = (Toolbar) findViewById(R.id.toolbar);
        setToolBar(mToolBar, getString(R.string.title_upload_file));


    }

    private void registerListener() {
        // A null list means the screen is being torn down; an empty one shows a toast and keeps
        // the screen open.
        bntSend.setOnClickListener(view-> {
                if (mSelectedFileData == null) {
                    return;
                }
            if (mSelectedFileData.isEmpty()) {
                ToastUtil.showLongToast(getString(R.string.please_select_file));
                return;
            }

            Intent intent = new Intent();
            // The cast holds because the field starts as an ArrayList, which is Serializable.
            intent.putExtra(RESULT_INTENT, (Serializable) mSelectedFileData);
            setResult(Activity.RESULT_OK, intent);
            finish();

        });

    }

    private void setup() {
        mSelectedFileSize.setText(String.format(getString(R.string.already_select), "0k"));
    }

    @Override
    public void navigateToFragment(Fragment fragment, String tag) {
        if (fragment == null) {
            return;
        }

        // Before initFragment or after onDestroy the manager is null and the request is dropped;
        // otherwise the new fragment replaces the current one and goes on the back stack.
        if (mFragmentManager != null) {
            mFragmentManager.replaceFragmentAndAdd2BackStack(fragment, tag);
        }

    }

    @Override
    public void onBackPressed() {
        if (mFragmentManager == null) {
            finish();
        }
        try {
            // let the SD card browser go up a directory before popping the back stack
            Fragment fragment = mFragmentManager.getCurrentFragment();
            // handleSdCardFileBackEvent returning true means the back press was used inside the
            // browser, so the stack is left alone.
            if (fragment instanceof SDCardFilesFragment && ((SDCardFilesFragment)fragment).handleSdCardFileBackEvent()) {
                return;
            }
            // popBackStack returning false means nothing was popped, so the screen closes.
            if (!mFragmentManager.popBackStack()) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_select);
        ButterKnife.bind(this);
        // initView must run first, because the size update and the listener wiring use the views
        // it finds.
        initView();
        initFragment();
        onSelectFileSizeUpdate();
        registerListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyComponent();
    }

    /**
     * Sums the size of each non-null entry: for example 1024 and 2048 give 3072 for
     * FileUtils.getFileSizeStr, and with two entries the button reads the send text followed by "
     * 2/9". With no entries it reads the send text alone.
     */
    public void onSelectFileSizeUpdate() {
        long lengthTotal = 0;
        for ( FileData fileData : mSelectedFileData) {
            if(fileData ==null)
            {
                continue;
            }
            lengthTotal += fileData.size;
        }
        mSelectedFileSize.setText(String.format(getString(R.string.already_select), FileUtils.getFileSizeStr(lengthTotal)));

        if(mSelectedFileData.isEmpty())
        {
            bntSend.setText(getString(R.string.button_send));
            bntSend.setTextColor(getResources().getColor(R.color.white));
        }
        else {
            bntSend.setText(getString(R.string.button_send) + " " +mSelectedFileData.size()+"/9");
            bntSend.setTextColor(getResources().getColor(R.color.white));
        }
    }
}
