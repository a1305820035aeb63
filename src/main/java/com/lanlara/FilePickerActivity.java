/*
 * Hosts the two file tabs, common and all, and shows the running selection size and count. The tab
 * fragments are added lazily into fl_content under fixed tags and afterwards only hidden or shown.
 * Each fragment gets this activity as its OnUpdateDataListener, and onSizeChanged updates the size
 * and count labels. Confirm sets RESULT_OK and keeps the shared PickerManager selection, while
 * leaving by the back image or back key without confirming clears it.
 */
package com.lanlara;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanlara.model.FileEntity;
import com.lanlara.util.FileUtils;

import java.util.List;

public class FilePickerActivity extends AppCompatActivity implements View.OnClickListener, OnUpdateDataListener {
    private Button commonButton;
    private Button allButton;
    private TextView sizeText;
    private TextView confirmText;
    private ImageView backImage;
    private Fragment commonFragment;
    private Fragment allFragment;
    private static final String TAG_COMMON = "file_common";
    private static final String TAG_ALL = "file_all";
    /**
     * Running total built only from the signed offsets the fragments report; it starts at zero for
     * each activity instance.
     */
    private long selectedSize;
    /**
     * Set only by the confirm button; while it is false, leaving the screen clears the shared
     * selection.
     */
    private boolean confirmed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_file_picker);
        initView();
        setListeners();
        // After recreation the fragment manager restores the tab fragments, so they are found by
        // tag rather than added again, and this activity is attached again as the listener of each
        // one found.
        if (savedInstanceState != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            commonFragment = fragmentManager.findFragmentByTag(TAG_COMMON);
            allFragment = fragmentManager.findFragmentByTag(TAG_ALL);
            if (commonFragment != null) {
                ((FileCommonFragment) commonFragment).setUpdateDataListener(this);
            }
            if (allFragment != null) {
                ((FileAllFragment) allFragment).setUpdateDataListener(this);
            }
        }
        // The common tab is always shown first, including after recreation.
        showTab(1);
    }

    private void initView() {
        backImage = findViewById(R.id.img_back);
        commonButton = findViewById(R.id.btn_common);
        allButton = findViewById(R.id.btn_all);
        sizeText = findViewById(R.id.tv_size);
        confirmText = findViewById(R.id.tv_confirm);
    }
    private void hideFragments(FragmentTransaction transaction) {
        if (commonFragment != null) {
            transaction.hide(commonFragment);
        }
        if (allFragment != null) {
            transaction.hide(allFragment);
        }
    }

    private void setListeners() {
        commonButton.setOnClickListener(this);
        allButton.setOnClickListener(this);
        confirmText.setOnClickListener(this);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!confirmed) {
                    PickerManager.getInstance().selectedFiles.clear();
                }
                finish();
            }
        });
    }

    private void showTab(int position) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding every existing fragment before adding or showing one keeps only the chosen tab
        // visible.
        hideFragments(transaction);
        switch (position) {
            case 1:
                // The first visit creates the fragment, hooks up the listener and adds it with its
                // tag so findFragmentByTag can locate it later; later visits just show it.
                if (commonFragment == null) {
                    commonFragment = FileCommonFragment.newInstance();
                    ((FileCommonFragment)commonFragment).setUpdateDataListener(this);
                    transaction.add(R.id.fl_content, commonFragment, TAG_COMMON);
                } else {
                    transaction.show(commonFragment);
                }
                break;
            case 2:
                if (allFragment == null) {
                    allFragment = FileAllFragment.newInstance();
                    ((FileAllFragment)allFragment).setUpdateDataListener(this);
                    transaction.add(R.id.fl_content, allFragment, TAG_ALL);
                } else {
                    transaction.show(allFragment);
                }
                break;

            default:
                break;
        }
        transaction.commit();
    }



    @Override
    public void onSizeChanged(long size) {
        // Offsets are signed; for example, selecting a file of size 2048 and then deselecting it
        // takes the total from 0 to 2048 and back to 0.
        selectedSize += size;
        sizeText.setText(getString(R.string.already_select, FileUtils.formatFileSize(selectedSize)));
        // The count label reads like (3/9) when three files are selected out of a maximum of nine.
        String currentSize = "(" + PickerManager.getInstance().selectedFiles.size() + "/" + PickerManager.getInstance().maxCount + ")";
        confirmText.setText(getString(R.string.file_select_res,currentSize));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaving without confirming empties the shared selection, as the back image does.
        if (!confirmed) {
            List<FileEntity> choosedFiles = PickerManager.getInstance().selectedFiles;
            choosedFiles.clear();
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_common) {
            showTab(1);
            // The pressed background and white text mark the active tab, while the other tab gets
            // the normal background and blue text.
            commonButton.setBackgroundResource(R.mipmap.no_read_pressed);
            commonButton.setTextColor(ContextCompat.getColor(this, R.color.white));
            allButton.setBackgroundResource(R.mipmap.already_read);
            allButton.setTextColor(ContextCompat.getColor(this, R.color.blue));
        } else if (id == R.id.btn_all) {
            showTab(2);
            commonButton.setBackgroundResource(R.mipmap.no_read);
            commonButton.setTextColor(ContextCompat.getColor(this, R.color.blue));
            allButton.setBackgroundResource(R.mipmap.already_read_pressed);
            allButton.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (id == R.id.tv_confirm) {
            // Marking confirmed stops the back paths from clearing the selection that
            // FileChooseActivity reads on return.
            this.confirmed = true;
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
