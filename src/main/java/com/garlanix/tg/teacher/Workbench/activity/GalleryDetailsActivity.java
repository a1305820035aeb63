/*
 * Shows one class's gallery as a paged list, fetched through GalleryDetailPresenter, with an edit
 * mode for selecting items. initEventAndData reads the class id, sizes the status-bar spacer, and
 * starts loading. The base class then asks loadNext for pages. Results come back through
 * getGalleryDetailSuccess and are passed to onLoadingSucceed. The check button toggles edit mode
 * on this screen and in the adapter, and the adapter reports how many items are selected so the
 * title can show the count.
 */
package com.garlanix.tg.teacher.Workbench.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.Workbench.adapter.GalleryDetailAdapter;
import com.garlanix.tg.teacher.Workbench.bean.GalleryDetailBean;
import com.garlanix.tg.teacher.Workbench.bean.ImgDetailBean;
import com.garlanix.tg.teacher.Workbench.contract.GalleryDetailContract;
import com.garlanix.tg.teacher.Workbench.presenter.GalleryDetailPresenter;
import com.garlanix.tg.teacher.base.activity.BaseLoadMoretActivity;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.http.model.HttpPager;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class GalleryDetailsActivity extends BaseLoadMoretActivity<GalleryDetailPresenter> implements GalleryDetailContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_tab_bar)
    ImageView imgTabBar;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Created on the first getAdapter call and reused after that.
     */
    private GalleryDetailAdapter mAdapter;
    private int mClassId;
    private List<ImgDetailBean> imgDetailBeans = new ArrayList<>();
    /**
     * The list handed to the adapter when it is created.
     */
    protected ArrayList<GalleryDetailBean> mList = new ArrayList<>();
    /**
     * True while selection mode is on. Each toggle is passed on to the adapter.
     */
    private boolean isEdit = false;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_dynamic)
    TextView tvDynamic;

    /**
     * Sets the spacer to the status bar's height so the content sits below it. The cast requires
     * the spacer's parent to be a LinearLayout.
     */
    private void setTabBarHeight() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgTabBar.getLayoutParams();
        layoutParams.height = getStateBar();
        imgTabBar.setLayoutParams(layoutParams);
    }


    /**
     * The class id travels as the "classId" int extra, which initEventAndData reads back.
     */
    public static void startIntent(Context context, int classId) {
        Intent intent = new Intent();
        intent.putExtra("classId", classId);
        intent.setClass(context, GalleryDetailsActivity.class);
        context.startActivity(intent);
    }

    /**
     * Inflates the shared empty-page layout with no parent and fills it with the gallery icon and
     * a no-images message.
     */
    @Override
    public View getEmptyView() {

        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_page_empty, null, false);
        ImageView ivEmpty = inflate.findViewById(R.id.iv_empty);
        TextView tvPageEmptyMsg = inflate.findViewById(R.id.tv_page_empty_msg);
        ivEmpty.setImageResource(R.mipmap.icon_gallery_empty);
        tvPageEmptyMsg.setText("还没有人在这里添加过图片哦");
        return inflate;
    }


    @Override
    public void getGalleryDetailSuccess(boolean isSuccess, HttpPager<GalleryDetailBean> pager, RequestError error) {
        // The class name is updated only on success. The list and the error go to onLoadingSucceed
        // in both cases, so the base class can show either.
        if (isSuccess) {
            tvClassName.setText(pager.getClassName());
        }
        onLoadingSucceed(isSuccess, pager.getList(), error);
    }

    /**
     * Looks up the platform's status_bar_height dimension by name. If it is not found, 0 is
     * returned and the spacer collapses.
     */
    protected int getStateBar() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_gallery_details;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // A missing extra gives class id 0, which is then sent with every page request.
        mClassId = getIntent().getIntExtra("classId", 0);
        setTabBarHeight();
        // Loading starts only after mClassId is set, because loadNext reads it.
        onLoadingStart();
    }

    @Override
    protected void loadNext(int mCurrentPage) {
        // The page number comes from the base class, and the page size comes from getPageSize.
        mPresenter.getGalleryDetail(mClassId, mCurrentPage, getPageSize());
    }

    @OnClick({R.id.img_back, R.id.tv_check, R.id.tv_delete, R.id.tv_dynamic, R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_check:
                // Leaving edit mode restores the title and turns pull-to-refresh back on. Entering
                // edit mode leaves the title alone, because the adapter's selection callback
                // rewrites it.
                if (isEdit) {
                    isEdit = false;
                    tvCheck.setText("选择");
                    llBottom.setVisibility(View.GONE);
                    tvTitle.setText(getString(R.string.gallery_detail));
                    // Refresh is turned off during editing so a reload cannot replace the items
                    // being selected.
                    mSwipeRefreshLayout.setEnabled(true);
                } else {
                    isEdit = true;
                    tvCheck.setText("取消");
                    llBottom.setVisibility(View.VISIBLE);
                    mSwipeRefreshLayout.setEnabled(false);
                }
                mAdapter.setIsEdit(isEdit);
                break;
        }
    }

    @Override
    protected GalleryDetailAdapter getAdapter() {
        // The selection listener is attached only once, when the adapter is first built.
        if (mAdapter == null) {
            mAdapter = new GalleryDetailAdapter(mList);
            mAdapter.setISelectItemClitener(new GalleryDetailAdapter.ISelectItemClitener() {
                @Override
                public void selectItem(int size) {
                    // For example, selecting 3 items sets the title to "已选择3张".
                    tvTitle.setText("已选择" + size + "张");
                }
            });
        }
        return mAdapter;
    }
}
