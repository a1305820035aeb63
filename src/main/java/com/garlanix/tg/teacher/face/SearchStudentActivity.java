/*
 * Lets the user pick a different child from a list supplied by the caller, filter it by name, and
 * send the choice back. startActivity puts facePath, courseId and the child list into the intent
 * and starts this page for a result under REQUEST_CHANGE_ATTEND. initViews reads the list back and
 * hands it to SearchStudentAdapter. onClick routes each tap: the search text filters the adapter's
 * rows, confirm returns the adapter's selection, and cancel or back simply close.
 */
package com.garlanix.tg.teacher.face;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.common.utils.StringUtils;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.activity.BaseActivity;
import com.garlanix.tg.teacher.model.ChildInfo;
import com.garlanix.tg.teacher.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 换成其他的学生去人脸识别
 */
@Deprecated
public class SearchStudentActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for startActivityForResult; the caller matches it in onActivityResult to pick
     * up this page's result.
     */
    public static final int REQUEST_CHANGE_ATTEND = 0x1112;

    private EditText mSearchEditor;

    private RecyclerView mChildList;

    /**
     * Full list as passed in. search always filters from this list, never from the rows on screen,
     * so an empty key brings every child back.
     */
    private List<ChildInfo> mAllChildList;

    private SearchStudentAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_student);
        initViews();
    }


    private void initViews() {
        mSearchEditor = findViewById(R.id.et_search);
        mChildList = findViewById(R.id.rl_student_list);
        mChildList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SearchStudentAdapter();
        mChildList.setAdapter(mAdapter);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        // The list must arrive under "childList", as startActivity stores it; the cast is
        // unchecked.
        mAllChildList = (List<ChildInfo>) getIntent().getSerializableExtra("childList");
        mAdapter.setItems(mAllChildList);
    }

    /**
     * Runs only when the search text view is tapped, not while typing. The match is a
     * case-sensitive substring test on the child name: the key "明" keeps "小明" and "明明" but drops
     * "小红".
     */
    private void search() {
        String searchKey = mSearchEditor.getText().toString();
        if (StringUtils.isEmpty(searchKey)) {
            mAdapter.setItems(mAllChildList);
        } else {
            // A fresh list is built each time, so mAllChildList is never changed by filtering.
            List<ChildInfo> searchResultList = new ArrayList<>();
            for (ChildInfo childInfo : mAllChildList) {
                if (childInfo.getChildName().contains(searchKey)) {
                    searchResultList.add(childInfo);
                }
            }
            mAdapter.setItems(searchResultList);
        }
    }

    /**
     * Needs a selected child among the rows shown, else shows a toast and stays open. Returns the chosen child with
     * the facePath this page was started with, under RESULT_OK. getSelectChild looks only at the
     * rows shown, so a selection hidden by the current filter comes back as null.
     */
    private void changeRecognize() {
        if (mAdapter.isEmptySelect() || mAdapter.getSelectChild() == null) {
            ToastUtil.showToast("请选择学生");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("childInfo", mAdapter.getSelectChild());
        intent.putExtra("facePath", getIntent().getStringExtra("facePath"));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Needs an Activity rather than a plain Context, because the result goes back through
     * startActivityForResult.
     */
    public static void startActivity(Activity context, String facePath, String courseId, ArrayList<ChildInfo> childInfoList) {
        Intent intent = new Intent(context, SearchStudentActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("facePath", facePath);
        intent.putExtra("childList", childInfoList);
        context.startActivityForResult(intent, REQUEST_CHANGE_ATTEND);
    }

    @Override
    public void onClick(View v) {
        // Cancel and back finish without calling setResult, so the caller receives the Activity
        // default RESULT_CANCELED with no data.
        switch (v.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_confirm:
                changeRecognize();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                search();
                break;
            default:
                break;
        }
    }
}
