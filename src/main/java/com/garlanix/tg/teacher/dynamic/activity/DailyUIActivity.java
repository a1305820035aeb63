/*
 * Shows one image from a URL together with a recipient list, lets the user preview the image or
 * edit the list, and returns the list to the caller on back. initEventAndData reads the url,
 * FilterList and courseId extras and fills the RecyclerView. Editing starts ChooseStudentActivity
 * with request code 10, and onActivityResult replaces the list contents with the returned
 * RightList. onBackPressed packs the list, its ids and the incoming position into the result
 * intent.
 */
package com.garlanix.tg.teacher.dynamic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.activity.MVPActivity;
import com.garlanix.tg.teacher.dynamic.adapter.DailyUIAdapter;
import com.garlanix.tg.teacher.dynamic.bean.FenFaBean;
import com.garlanix.tg.teacher.dynamic.bean.PublicLocalBean;
import com.garlanix.tg.teacher.dynamic.bean.RightBean;
import com.garlanix.tg.teacher.photopreview.PreviewActivity;
import com.garlanix.tg.teacher.utils.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 不用了 - -！
 */

@Deprecated
public class DailyUIActivity extends MVPActivity {

    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_divider)
    View toolbarDivider;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    /**
     * The image shown in ivBg, also passed alone to the preview screen.
     */
    private String mUrl;
    /**
     * Zero, the default when the extra is missing, blocks editing in onViewClicked.
     */
    private int mCourseId;

    private List<PublicLocalBean.FilterBean> mFilterList;
    private DailyUIAdapter mAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_daily_u_i;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, "图片分发对象");

        mUrl = getIntent().getStringExtra("url");
        // Unchecked cast; the caller must put a serializable List of FilterBean under this key.
        mFilterList = (List<PublicLocalBean.FilterBean>) getIntent().getSerializableExtra("FilterList");
        mCourseId = getIntent().getIntExtra("courseId", 0);

        // The same placeholder colour is used while loading and on failure, so a bad URL shows a
        // blank tile.
        Glide.with(mContext).load(mUrl).placeholder(R.color.bg_default_image).error(R.color.bg_default_image).into(ivBg);

        mAdapter = new DailyUIAdapter(mFilterList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);

        // With nothing to show, the list is hidden and the hint is shown instead.
        if (ListUtils.isEmpty(mFilterList)) {
            rvList.setVisibility(View.GONE);
            tvHint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the edit screen with RESULT_OK are handled; a cancelled edit leaves
        // the list unchanged.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            //编辑返回结果
            List<RightBean> tempList = ((List<RightBean>) data.getSerializableExtra("RightList"));
            if (!ListUtils.isEmpty(tempList)) {
                List<PublicLocalBean.FilterBean> dataList = new ArrayList<>();
                for (RightBean bean : tempList) {
                    // Each RightBean becomes a FilterBean keyed by its child id, so two returned
                    // children give a two-item list.
                    dataList.add(new PublicLocalBean.FilterBean(bean.getChildId(), bean.getLogo(), bean.getName(),
                            bean.getClassName(), bean.getCourseId()));
                }
                // The list is changed in place rather than reassigned, then the adapter is told to
                // redraw.
                mFilterList.clear();
                mFilterList.addAll(dataList);
                mAdapter.notifyDataSetChanged();

                rvList.setVisibility(View.VISIBLE);
                tvHint.setVisibility(View.GONE);
            } else {
                // An empty or missing result empties the list and switches to the hint view.
                mFilterList.clear();
                mAdapter.notifyDataSetChanged();

                rvList.setVisibility(View.GONE);
                tvHint.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Each FilterBean's id becomes one FenFaBean, so filters with ids 5 and 9 give a FenfaList
        // of two beans with those ids. A null list gives an empty one.
        ArrayList<FenFaBean> dataList = new ArrayList<>();
        if (mFilterList != null) {
            for (PublicLocalBean.FilterBean bean : mFilterList) {
                dataList.add(new FenFaBean(bean.getId()));
            }
        }

        Intent intent = new Intent();
        intent.putExtra("FilterList", (Serializable) mFilterList);
        intent.putParcelableArrayListExtra("FenfaList", dataList);
        // position is echoed back unchanged from the launching intent, defaulting to 0.
        intent.putExtra("position", getIntent().getIntExtra("position", 0));
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @OnClick({R.id.iv_bg, R.id.tv_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_bg:
                Intent intent = new Intent(mContext, PreviewActivity.class);
                Bundle bundle = new Bundle();
                ArrayList<String> images = new ArrayList();
                images.add(mUrl);
                // The preview receives a one-item image list and starts at index 0.
                bundle.putStringArrayList("IMAGE_INFO", images);
                bundle.putInt("CURRENT_ITEM", 0);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
            case R.id.tv_edit:
                if (mCourseId == 0) {
                    showToast("未知错误");
                    return;
                }
                Intent intentEdit = new Intent(this, ChooseStudentActivity.class);
                intentEdit.putExtra("courseId", mCourseId);
                intentEdit.putExtra("ChooseList", (Serializable) mFilterList);
                // Request code 10 is the value onActivityResult checks for.
                startActivityForResult(intentEdit, 10);
                break;
        }
    }
}
