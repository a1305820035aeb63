/*
 * Shows one class's photo gallery as a four-column grid grouped by upload date, and lets the user
 * pick photos to delete or to attach to a new dynamic post. Each server page of date groups is
 * flattened into selectPhotosBeans. A group is four header cells, then its photo cells, then blank
 * cells that pad it to a full row, so every group starts on a new row. The presenter fills the
 * list through getSelectPhotosSuccess and deleteImgsSuccess, and initRv must run once first so
 * those callbacks find an adapter. Scrolling keeps a floating date bar in step with the visible
 * group and asks for the next page at the bottom, while a "选择"/"取消" toggle switches between browse
 * and selection modes, with paging and pull-to-refresh off during selection.
 */
package com.garlanix.tg.teacher.Workbench.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.Workbench.adapter.MyRecyclerViewAdapter;
import com.garlanix.tg.teacher.Workbench.bean.DeleteImgsBean;
import com.garlanix.tg.teacher.Workbench.bean.GalleryDetailBean;
import com.garlanix.tg.teacher.Workbench.bean.SelectPhotosBean;
import com.garlanix.tg.teacher.Workbench.contract.SelectPhotosContract;
import com.garlanix.tg.teacher.Workbench.presenter.SelectPhotosPresenter;
import com.garlanix.tg.teacher.base.activity.MVPActivity;
import com.garlanix.tg.teacher.dynamic.activity.DailyFBActivity;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.http.model.HttpPager;
import com.garlanix.tg.teacher.widget.MyGridLayoutManager;
import com.garlanix.tg.teacher.widget.MyRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 图片选择
 */
@Deprecated
public class SelectPhotosAct extends MVPActivity<SelectPhotosPresenter> implements SelectPhotosContract.View {
    /**
     * Points at the live instance from initEventAndData until that same instance is destroyed.
     */
    public static Activity selectPhotosAct;
    @BindView(R.id.my_recycler_view)
    MyRecyclerView myRecyclerView;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title_top)
    TextView tvTitleTop;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_dynamic)
    TextView tvDynamic;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_position)
    LinearLayout llPosition;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_page_empty_msg)
    TextView tvPageEmptyMsg;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    /**
     * Request code for the upload screen; a RESULT_OK answer with it reloads the gallery.
     */
    int requestCodeAdd = 1;
    /**
     * Flattened grid model shared by the adapter, the touch and scroll listeners and the button
     * handlers; type 1 cells are date headers, type 2 cells are photos or, with isNull set, blank
     * padding.
     */
    private List<SelectPhotosBean> selectPhotosBeans = new ArrayList<>();
    private MyRecyclerViewAdapter myRecyclerViewAdapter;
    private int mClassId;
    /**
     * Finger-down point of the current gesture, compared on each move to tell a horizontal drag
     * from a vertical scroll.
     */
    private int downX;
    private int downY;

    /**
     * The first call builds the adapter, the four-column layout and the touch and scroll
     * listeners; any later call only tells the existing adapter that the shared list changed.
     */
    private void initRv() {
        if (myRecyclerViewAdapter == null) {
            myRecyclerViewAdapter = new MyRecyclerViewAdapter(selectPhotosBeans, this, this);
            myRecyclerViewAdapter.setOnMyRecyclerViewListener(new MyRecyclerViewAdapter.OnMyRecyclerViewListener() {
                @Override
                public void onClick(int pos) {
                    // Counts checked real photos, skipping headers and blank padding, to show how
                    // many are chosen; with none, the title falls back to the mode name, read from
                    // the first cell's showCheck flag.
                    List<String> strings = new ArrayList<>();
                    for (int i = 0; i < selectPhotosBeans.size(); i++) {
                        if (selectPhotosBeans.get(i).getType() == 2 && !selectPhotosBeans.get(i).isNull() && selectPhotosBeans.get(i).isCheck()) {
                            strings.add(selectPhotosBeans.get(i).getImageUrl());
                        }
                    }
                    if (strings.size() > 0) {
                        tvTitleTop.setText("已选择" + strings.size() + "张");
                    } else {
                        if (selectPhotosBeans != null && selectPhotosBeans.size() > 0) {
                            if (selectPhotosBeans.get(0).isShowCheck()) {
                                tvTitleTop.setText("选择图片");
                            } else {
                                tvTitleTop.setText("图库详情");
                            }
                        }
                    }
                }
            });
            // This layout manager lets scrolling be switched off while a horizontal drag selects
            // cells.
            MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(this, 4);
            myRecyclerView.setLayoutManager(gridLayoutManager);
            myRecyclerView.setAdapter(myRecyclerViewAdapter);
            myRecyclerView.setDispatchTouchEventListener(new MyRecyclerView.DispatchTouchEventListener() {

                // Last cell toggled during the current drag, so sliding within one cell toggles it
                // once instead of on every move event; -1 means none yet.
                int lastPostion = -1;

                @Override
                public void action(MotionEvent ev) {
                    switch (ev.getAction()) {
                        case MotionEvent.ACTION_DOWN://记录按下位置
                            downX = (int) ev.getX();
                            downY = (int) ev.getY();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            int x = (int) ev.getX();
                            int y = (int) ev.getY();
                            List<String> strings = new ArrayList<>();
                            for (int i = 0; i < selectPhotosBeans.size(); i++) {
                                if (selectPhotosBeans.get(i).getType() == 2 && !selectPhotosBeans.get(i).isNull() && selectPhotosBeans.get(i).isCheck()) {
                                    strings.add(selectPhotosBeans.get(i).getImageUrl());
                                }
                            }
                            if (strings.size() > 0) {
                                tvTitleTop.setText("已选择" + strings.size() + "张");
                            } else {
                                if (selectPhotosBeans != null && selectPhotosBeans.size() > 0) {
                                    if (selectPhotosBeans.get(0).isShowCheck()) {
                                        tvTitleTop.setText("选择图片");
                                    } else {
                                        tvTitleTop.setText("图库详情");
                                    }
                                }
                            }

                            // Only a move that is wider than it is tall counts as a select-drag;
                            // for example, down at (100,300) and now at (180,320) gives 80 against
                            // 20, so scrolling is locked and the cell under the finger is toggled.
                            if (Math.abs(x - downX) > Math.abs(y - downY)) {
                                // 横向滑动时禁止列表滚动，滑选图片
                                gridLayoutManager.setScrollEnabled(false);
                                View childItemView = myRecyclerView.findChildViewUnder(x, y);
                                if (childItemView != null) {
                                    // The cell's tag is read as its adapter position and used to
                                    // fetch its view holder.
                                    int pos = (int) childItemView.getTag();
                                    if (lastPostion == pos) {
                                        return;
                                    }
                                    RecyclerView.ViewHolder viewHolderForLayoutPosition = myRecyclerView
                                            .findViewHolderForLayoutPosition(pos);
                                    if (viewHolderForLayoutPosition instanceof MyRecyclerViewAdapter.ViewHolder) {
                                        MyRecyclerViewAdapter.ViewHolder vh = (MyRecyclerViewAdapter.ViewHolder) viewHolderForLayoutPosition;
                                        vh.setSelect();
                                    }
                                    lastPostion = pos;
                                }

                            }
                            break;
                        // Lifting the finger ends the drag: the next drag may toggle the same cell
                        // again, and vertical scrolling works again.
                        case MotionEvent.ACTION_UP:
                            lastPostion = -1;
                            gridLayoutManager.setScrollEnabled(true);
                            break;
                    }
                }
            });
            // Drives the floating date bar llPosition and the load-more request from scroll
            // offsets.
            myRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) myRecyclerView.getLayoutManager();
                int mSuspensionHeight;


                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // With four columns, firstVisibleItemPosition + 4 is the cell one row below
                    // the top row, and its view's top shows how close the next row is to the
                    // floating bar. The instanceof checks pass for any non-null element of the
                    // list.
                    if (selectPhotosBeans.size() > 1) {
                        mSuspensionHeight = llPosition.getHeight();
                        int firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
                        Object firstVisibleItem = selectPhotosBeans.get(firstVisibleItemPosition);
                        Object belowItem = selectPhotosBeans.get(firstVisibleItemPosition + 4);
                        View belowView = gridLayoutManager.findViewByPosition(firstVisibleItemPosition + 4);
                        // Scrolling toward later items: once the top row moves to a new position
                        // that is a header cell, the bar takes that header's date and snaps back
                        // to Y 0.
                        if (dy > 0) {
                            if (mCurrentPosition < selectPhotosBeans.size() && selectPhotosBeans.get(mCurrentPosition).getType() == 1) {
                                if (belowItem instanceof SelectPhotosBean) {
                                    if (belowView.getTop() <= mSuspensionHeight) {
                                        llPosition.setY(0);
                                    }
                                }
                            }
                            if (mCurrentPosition != firstVisibleItemPosition) {
                                if (firstVisibleItem instanceof SelectPhotosBean) {
                                    mCurrentPosition = firstVisibleItemPosition;
                                    if (selectPhotosBeans.get(mCurrentPosition).getType() == 1) {
                                        updateSuspensionBar();
                                        llPosition.setY(0);
                                    }
                                }
                            }
                        } else {
                            // Scrolling back toward earlier items: when the top row is a header,
                            // the bar must show the date of the group above it. The loop collects
                            // every earlier header cell with index 0, one per date group, and the
                            // latest of them supplies the title; with none before it, the first
                            // cell's date is used.
                            if (belowItem instanceof SelectPhotosBean) {
                                mCurrentPosition = firstVisibleItemPosition;
                                if (selectPhotosBeans.get(mCurrentPosition).getType() == 1) {
                                    List<Integer> ints = new ArrayList<>();
                                    for (int i = 0; i < mCurrentPosition; i++) {
                                        if (selectPhotosBeans.get(i).getType() == 1) {
                                            if (selectPhotosBeans.get(i).getIndex() == 0) {
                                                ints.add(i);
                                            }
                                        }
                                    }
                                    if (ints.size() > 1) {
                                        if (mCurrentPosition != ints.get(0)) {
                                            tvTitle.setText(getDateToString(selectPhotosBeans.get(ints.get(ints.size() - 1)).getTitle()));
                                        } else {
                                            tvTitle.setText(getDateToString(selectPhotosBeans.get(ints.get(0)).getTitle()));
                                        }
                                    } else {
                                        if (ints.size() > 0) {
                                            tvTitle.setText(getDateToString(selectPhotosBeans.get(ints.get(0)).getTitle()));
                                        } else {
                                            tvTitle.setText(getDateToString(selectPhotosBeans.get(0).getTitle()));
                                        }
                                    }
                                    // As the header row comes within the bar's height, the bar is
                                    // pushed up by the overlap; for example, with a 40 px bar and
                                    // the row's top at 25 px, the bar sits at Y -15.
                                    if (belowView.getTop() <= mSuspensionHeight) {
                                        llPosition.setY(-(mSuspensionHeight - belowView.getTop()));
                                    }
                                }
                            }
                        }
                    }
                    // Paging runs only at the bottom, outside a pull-to-refresh and in browse mode
                    // (isLoad). The local list holds just the header cells, and four of them make
                    // one date group, so their count divided by 4 is the number of groups loaded.
                    if (isSlideToBottom(recyclerView) && !isRefresh) {
                        if (isLoad) {
                            List<SelectPhotosBean> selectPhotosBeans = new ArrayList<>();
                            for (int i = 0; i < SelectPhotosAct.this.selectPhotosBeans.size(); i++) {
                                if (SelectPhotosAct.this.selectPhotosBeans.get(i).getType() == 1) {
                                    selectPhotosBeans.add(SelectPhotosAct.this.selectPhotosBeans.get(i));
                                }
                            }
                            // A new page is asked for only when the loaded groups fill whole pages
                            // of ten; for example, 40 header cells mean 10 groups, so page 2 is
                            // requested, while 13 groups mean the last page came back short and no
                            // more are requested. isLoadingMore blocks repeat requests until the
                            // answer arrives.
                            if (!isLoadingMore && selectPhotosBeans.size() / 4 % 10 == 0) {
                                isLoadingMore = true;
                                int page = selectPhotosBeans.size() / 4 / 10 + 1;
                                mPresenter.getWorkBenchSearch(mClassId, page, 10);
                            }
                        }
                    }
                }
            });
        } else {
            myRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Adapter position of the top-row cell that last set the floating bar's date.
     */
    private int mCurrentPosition = 0;

    private void updateSuspensionBar() {
        tvTitle.setText(getDateToString(selectPhotosBeans.get(mCurrentPosition).getTitle()));
    }

    //转日期
    public String getDateToString(long milSecond) {
        // Formats epoch milliseconds as year-month-day in the device's default time zone; a new
        // SimpleDateFormat is made per call.
        Date date = new Date(milSecond);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Set by refresh so the next list result replaces the grid instead of being appended to it.
     */
    private boolean isRefresh = false;

    /**
     * Used by pull-to-refresh and after a successful upload; it reloads page 1 with isRefresh set.
     */
    private void refresh() {
        this.isRefresh = true;
        getWorkBenchSearch();
    }

    /**
     * Asks for confirmation before deleting; only the positive button sends the ids, and the
     * negative button just closes the dialog.
     */
    private void showDialog(int[] imgIds) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示"); //设置对话框的标题
        builder.setMessage("是否确认删除"); //设置对话框的内容
        //设置对话框的按钮
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.deleteImgs(imgIds);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    /**
     * On success the grid is cleared and browse-state paging and refresh come back before page 1
     * is reloaded; on failure nothing changes, so the selection stays.
     */
    @Override
    public void deleteImgsSuccess(boolean isSuccess, HttpPager<DeleteImgsBean> data, RequestError error) {
        if (isSuccess) {
            selectPhotosBeans.clear();
            llBottom.setVisibility(View.GONE);
            isLoad = true;
            swipeRefreshLayout.setEnabled(true);
            mPresenter.getWorkBenchSearch(mClassId, 1, 10);
        }
    }

    @Override
    public void getSelectPhotosSuccess(boolean isSuccess, HttpPager<GalleryDetailBean> data, RequestError error) {
        // Cleared on every answer, success or not, so a failed page can be asked for again on the
        // next bottom scroll.
        isLoadingMore = false;
        // A refresh clears the list and stops the spinner even when the request failed.
        if (isRefresh) {
            selectPhotosBeans.clear();
            myRecyclerViewAdapter.notifyDataSetChanged();
            this.isRefresh = false;
            swipeRefreshLayout.setRefreshing(false);
        }
        if (isSuccess) {
            // Browse-mode labels are set on every successful load.
            tvClassName.setText(data.getClassName());
            tvTitleTop.setText("图库详情");
            tvConfirm.setText("选择");
            if (data.getList() != null && data.getList().size() > 0) {

                tvConfirm.setVisibility(View.VISIBLE);
                ivAdd.setVisibility(View.VISIBLE);
                llOther.setVisibility(View.GONE);


                // Each date group is appended after the cells already in the list, so a later page
                // extends the grid.
                for (int i = 0; i < data.getList().size(); i++) {
                    // 日期标题占满一行四格
                    for (int k = 0; k < 4; k++) {
                        SelectPhotosBean selectPhotosBean = new SelectPhotosBean();
                        selectPhotosBean.setType(1);
                        selectPhotosBean.setIndex(k);
                        selectPhotosBean.setTitle(data.getList().get(i).getUploadDate());
                        selectPhotosBeans.add(selectPhotosBean);
                    }
                    for (int s = 0; s < data.getList().get(i).getUploadModels().size(); s++) {
                        SelectPhotosBean selectPhotosBean = new SelectPhotosBean();
                        selectPhotosBean.setType(2);
                        selectPhotosBean.setId(data.getList().get(i).getUploadModels().get(s).getId());
                        selectPhotosBean.setUploaderId(data.getList().get(i).getUploadModels().get(s).getUploaderId());
                        selectPhotosBean.setUploaderName(data.getList().get(i).getUploadModels().get(s).getUploaderName());
                        selectPhotosBean.setUploadTime(data.getList().get(i).getUploadModels().get(s).getUploadTime() + "");
                        selectPhotosBean.setImageUrl(data.getList().get(i).getUploadModels().get(s).getImageUrl() + "");
                        selectPhotosBean.setThumbnailUrl(data.getList().get(i).getUploadModels().get(s).getThumbnailUrl() + "");
                        selectPhotosBean.setStatus(data.getList().get(i).getUploadModels().get(s).getStatus());
                        selectPhotosBean.setDateCreated(data.getList().get(i).getUploadModels().get(s).getDateCreated() + "");
                        selectPhotosBean.setLastUpdated(data.getList().get(i).getUploadModels().get(s).getLastUpdated() + "");
                        selectPhotosBeans.add(selectPhotosBean);
                    }
                    // 用空白格补齐最后一行
                    if (data.getList().get(i).getUploadModels().size() % 4 != 0) {
                        // Pads the group to a multiple of four cells; for example, 6 photos leave
                        // 6 % 4 = 2, so 4 - 2 = 2 blank cells are added and the group takes 4 + 6
                        // + 2 = 12 cells, three rows.
                        for (int k = 0; k < 4 - data.getList().get(i).getUploadModels().size() % 4; k++) {
                            SelectPhotosBean selectPhotosBean = new SelectPhotosBean();
                            selectPhotosBean.setType(2);
                            selectPhotosBean.setNull(true);
                            selectPhotosBeans.add(selectPhotosBean);
                        }
                    }
                }
                // Refreshes the adapter with the cells just appended.
                initRv();
            } else {
                // An empty answer shows the empty-state view instead of the grid and hides the
                // select toggle.
                tvConfirm.setVisibility(View.GONE);
                llOther.setVisibility(View.VISIBLE);
                initRv();
                ivEmpty.setImageResource(R.mipmap.icon_gallery_empty);
                tvPageEmptyMsg.setText("还没有人在这里添加过图片哦");
            }
        }
    }

    /**
     * 获取图库列表
     */
    void getWorkBenchSearch() {
        // Does nothing before the presenter exists; otherwise asks for page 1 with ten date groups
        // per page.
        if (mPresenter == null)
            return;
        mPresenter.getWorkBenchSearch(mClassId, 1, 10);
    }

    /**
     * Allows load-more paging; false while selection mode is on.
     */
    private boolean isLoad = true;

    /**
     * True while a load-more request is outstanding.
     */
    private boolean isLoadingMore = false;

    /**
     * The class id travels as the "classId" extra, which initEventAndData reads back with 0 as
     * default.
     */
    public static void startIntent(Context context, int classId) {
        Intent intent = new Intent();
        intent.putExtra("classId", classId);
        intent.setClass(context, SelectPhotosAct.class);
        context.startActivity(intent);
    }

    @Override
    protected SelectPhotosPresenter initPresenter() {
        return new SelectPhotosPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_select_photos;
    }

    @Override
    protected void initEventAndData() {
        selectPhotosAct = this;
        mClassId = getIntent().getIntExtra("classId", 0);
        // The adapter is built over the empty list before the first request, so the result
        // callbacks find it.
        initRv();
        getWorkBenchSearch();
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points here, so destroying an older
        // instance cannot clear a newer one.
        if (selectPhotosAct == this) {
            selectPhotosAct = null;
        }
    }

    /**
     * 是否滑动到底部
     */
    protected boolean isSlideToBottom(RecyclerView recycleView) {
        if (recycleView == null) return false;
        // The view is at the bottom when visible extent plus scrolled offset reaches the full
        // range; for example, extent 800 and offset 1200 against range 2000.
        if (recycleView.computeVerticalScrollExtent() + recycleView.computeVerticalScrollOffset()
                >= recycleView.computeVerticalScrollRange())
            return true;
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the upload screen's result reloads; the dynamic post screen's result with code 100
        // is not handled here.
        if (resultCode == RESULT_OK && requestCode == requestCodeAdd) {
            refresh();
        }
    }

    @OnClick({R.id.img_back, R.id.tv_confirm, R.id.iv_add, R.id.tv_delete, R.id.tv_dynamic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.iv_add:
                startActivityForResult(UploadPhotoActivity.getIntent(this, mClassId), requestCodeAdd);
                break;
            case R.id.tv_confirm:
                // The button's own text holds the mode: "选择" means browse mode, so a click enters
                // selection, and any other text leaves it.
                if (tvConfirm.getText().toString().equals("选择")) {
                    tvConfirm.setText("取消");
                    tvTitleTop.setText("选择图片");
                    tvClassName.setVisibility(View.GONE);
                    swipeRefreshLayout.setEnabled(false);
                    isLoad = false;
                    ivAdd.setVisibility(View.GONE);
                    llBottom.setVisibility(View.VISIBLE);
                    // Every cell shows its checkbox and starts unchecked, so an earlier selection
                    // never carries over.
                    for (int i = 0; i < selectPhotosBeans.size(); i++) {
                        selectPhotosBeans.get(i).setShowCheck(true);
                        selectPhotosBeans.get(i).setCheck(false);
                    }
                    myRecyclerViewAdapter.notifyDataSetChanged();
                } else {
                    tvConfirm.setText("选择");
                    isLoad = true;
                    tvTitleTop.setText("图库详情");
                    tvClassName.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setEnabled(true);
                    ivAdd.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.GONE);
                    // Leaving selection hides the checkboxes and drops every check.
                    for (int i = 0; i < selectPhotosBeans.size(); i++) {
                        selectPhotosBeans.get(i).setShowCheck(false);
                        selectPhotosBeans.get(i).setCheck(false);
                    }
                    myRecyclerViewAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_delete://删除
                if (selectPhotosBeans != null && selectPhotosBeans.size() != 0) {
                    // The comma-joined string only tests whether anything is checked, while count
                    // sizes the id array; for example, checked ids 5 and 9 give "5,9,", count 2
                    // and imgIds {5, 9}.
                    String ids = "";
                    int count = 0;
                    for (int i = 0; i < selectPhotosBeans.size(); i++) {
                        if (selectPhotosBeans.get(i).getType() == 2 && !selectPhotosBeans.get(i).isNull() && selectPhotosBeans.get(i).isCheck()) {
                            ids = ids + selectPhotosBeans.get(i).getId() + ",";
                            count++;
                        }
                    }
                    if (ids.equals("")) {
                        showToast("请选择图片");
                        return;
                    }
                    int[] imgIds = new int[count];
                    int imgIdsPosition = 0;
                    // The second pass uses the same filter as the first, so exactly count ids are
                    // written.
                    for (int i = 0; i < selectPhotosBeans.size(); i++) {
                        if (selectPhotosBeans.get(i).getType() == 2 && !selectPhotosBeans.get(i).isNull() && selectPhotosBeans.get(i).isCheck()) {
                            imgIds[imgIdsPosition] = selectPhotosBeans.get(i).getId();
                            imgIdsPosition++;
                        }
                    }
                    showDialog(imgIds);
                } else {
                    showToast("没有数据");
                }
                break;
            case R.id.tv_dynamic://发动态
                // Gathers the image URLs of checked real photos and hands them to the post screen
                // as the "url" list, with "activityType" naming this screen.
                List<String> strings = new ArrayList<>();
                for (int i = 0; i < selectPhotosBeans.size(); i++) {
                    if (selectPhotosBeans.get(i).getType() == 2 && !selectPhotosBeans.get(i).isNull() && selectPhotosBeans.get(i).isCheck()) {
                        strings.add(selectPhotosBeans.get(i).getImageUrl());
                    }
                }
                if (strings.size() == 0) {
                    showToast("请选择图片");
                    return;
                }
                Intent intent = new Intent(this, DailyFBActivity.class);
                intent.putStringArrayListExtra("url", (ArrayList<String>) strings);
                intent.putExtra("activityType", "SelectPhotosAct");
                startActivityForResult(intent, 100);

                break;
        }
    }
}
