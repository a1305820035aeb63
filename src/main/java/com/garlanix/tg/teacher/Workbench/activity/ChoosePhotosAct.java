/*
 * Shows a class's gallery as a four-column grid, lets the user pick photos by tapping or by
 * dragging sideways across cells, and passes the picked image URLs on. The presenter's
 * getWorkBenchSearch delivers pages of upload-date groups to getSelectPhotosSuccess. That method
 * flattens each group into selectPhotosBeans as a row of four type-1 date cells, then its type-2
 * photo cells, then empty type-2 padding up to a full row. The adapter renders that same list, so
 * each change to it is followed by a notify. A scroll listener keeps the floating date bar in step
 * with the visible group and asks for the next page at the bottom, gated by isLoad and isRefresh.
 * Confirm either starts DailyFBActivity with the URLs or posts them on EventBus and finishes,
 * depending on the activityType extra.
 */
package com.garlanix.tg.teacher.Workbench.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.garlanix.tg.teacher.Workbench.bean.ImagesUrlBean;
import com.garlanix.tg.teacher.Workbench.bean.SelectPhotosBean;
import com.garlanix.tg.teacher.Workbench.bean.UploadModel;
import com.garlanix.tg.teacher.Workbench.contract.SelectPhotosContract;
import com.garlanix.tg.teacher.Workbench.presenter.SelectPhotosPresenter;
import com.garlanix.tg.teacher.base.activity.MVPActivity;
import com.garlanix.tg.teacher.dynamic.activity.DailyFBActivity;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.http.model.HttpPager;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.widget.MyGridLayoutManager;
import com.garlanix.tg.teacher.widget.MyRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @deprecated
 * 选择相册图片
 */
@Deprecated
public class ChoosePhotosAct extends MVPActivity<SelectPhotosPresenter> implements SelectPhotosContract.View{


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.my_recycler_view)
    MyRecyclerView myRecyclerView;
    @BindView(R.id.ll_position)
    LinearLayout llPosition;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_page_empty_msg)
    TextView tvPageEmptyMsg;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title_top)
    TextView tvTitleTop;
    @BindView(R.id.img_top)
    ImageView imgTop;

    /**
     * Created on the first initRv call; later calls only notify it of changes to
     * selectPhotosBeans, the list passed to its constructor.
     */
    private MyRecyclerViewAdapter myRecyclerViewAdapter;
    /**
     * Request code whose RESULT_OK reply triggers a reload in onActivityResult; the confirm button
     * starts DailyFBActivity with 100, which does not match it.
     */
    int requestCodeAdd = 1;
    /**
     * Flattened grid model shared with the adapter: for each date group, four type-1 header cells
     * (index 0 to 3) so the header fills one row, then type-2 photo cells, then type-2 cells
     * marked null as padding. Selection is read from each bean's check flag.
     */
    private List<SelectPhotosBean> selectPhotosBeans = new ArrayList<>();
    /**
     * True from refresh() until the next result arrives; that result clears the list before
     * appending, and bottom paging is held off meanwhile.
     */
    private boolean isRefresh = false;
    /**
     * False while a next-page request is outstanding, so reaching the bottom again does not send a
     * duplicate request; set back to true on any result, success or failure.
     */
    private boolean isLoad = true;
    /**
     * Intent extra choosing the confirm path: 0 opens DailyFBActivity, any other value posts an
     * ImagesUrlBean and finishes.
     */
    private int activityType = 0;
    /**
     * Intent extra handed to the adapter constructor; 0 when absent.
     */
    private int photosCount = 0;
    /**
     * Finger position at ACTION_DOWN, compared with each move to tell a sideways select drag from
     * a vertical scroll.
     */
    private int downX;
    private int downY;
    /**
     * 悬停数据源头部的position
     */
    private int mCurrentPosition = 0;
    /**
     * Class whose gallery is loaded; taken from the classId extra, 0 when absent.
     */
    private int mClassId;

    /**
     * Builds the grid on the first call and only refreshes it on later calls, so it can be called
     * after each page arrives. The first call wires three listeners, and each of them reads
     * selectPhotosBeans directly.
     */
    private void initRv() {
        if (myRecyclerViewAdapter == null) {
            myRecyclerViewAdapter = new MyRecyclerViewAdapter(selectPhotosBeans, this, photosCount, this);
            MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(this, 4);
            myRecyclerView.setLayoutManager(gridLayoutManager);
            myRecyclerView.setAdapter(myRecyclerViewAdapter);
            // After each cell tap the selection is recounted from scratch: only non-padding photo
            // cells with their check flag set count. The count sets the confirm button's enabled
            // state and colour and the top title.
            myRecyclerViewAdapter.setOnMyRecyclerViewListener(new MyRecyclerViewAdapter.OnMyRecyclerViewListener() {
                @Override
                public void onClick(int position) {
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < selectPhotosBeans.size(); i++) {
                        if (selectPhotosBeans.get(i).getType() == 2
                                && !selectPhotosBeans.get(i).isNull()
                                && selectPhotosBeans.get(i).isCheck()) {
                            list.add(selectPhotosBeans.get(i).getImageUrl());
                        }
                    }
                    if (list.size() > 0) {
                        tvConfirm.setTextColor(Color.parseColor("#007EFF"));
                        tvConfirm.setEnabled(true);
                        tvTitleTop.setText("已选择" + list.size() + "张");
                    } else {
                        tvConfirm.setTextColor(Color.parseColor("#f2f2f2"));
                        tvConfirm.setEnabled(false);
                        tvTitleTop.setText("选择图片");
                    }
                }
            });
            // Drag-to-select: a move that is mostly horizontal from the down point locks vertical
            // scrolling and toggles each cell the finger enters; lifting the finger unlocks
            // scrolling.
            myRecyclerView.setDispatchTouchEventListener(new MyRecyclerView.DispatchTouchEventListener() {
                // Position last toggled in this drag, so a finger resting on one cell across many
                // move events toggles it only once; -1 means none yet.
                int lastPostion = -1;
                @Override
                public void action(MotionEvent ev) {
                    final int action = ev.getAction();
                    switch (action) {
                        case MotionEvent.ACTION_MOVE: {
                            int curX = (int) ev.getX();
                            int curY = (int) ev.getY();
                            List<String> list = new ArrayList<>();
                            for (int i = 0; i < selectPhotosBeans.size(); i++) {
                                if (selectPhotosBeans.get(i).getType() == 2
                                        && !selectPhotosBeans.get(i).isNull()
                                        && selectPhotosBeans.get(i).isCheck()) {
                                    list.add(selectPhotosBeans.get(i).getImageUrl());
                                }
                            }
                            if (list.size() > 0) {
                                tvConfirm.setTextColor(Color.parseColor("#007EFF"));
                                tvConfirm.setEnabled(true);
                                tvTitleTop.setText("已选择" + list.size() + "张");
                            } else {
                                tvConfirm.setTextColor(Color.parseColor("#f2f2f2"));
                                tvConfirm.setEnabled(false);
                                tvTitleTop.setText("选择图片");
                            }
                            // At 50 or more picked photos the move stops before toggling anything;
                            // this cap applies to drag moves only.
                            if (list.size() >= 50) {
                                showToast("已经选择50张");
                                return;
                            }
                            int deltaX = Math.abs(curX - downX);
                            int deltaY = Math.abs(curY - downY);
                            // Example: down at (100, 300) and now at (180, 320) gives deltaX 80
                            // over deltaY 20, so the drag selects; a move of (10, 90) falls
                            // through and the list scrolls normally.
                            if (deltaX > deltaY) {
                                gridLayoutManager.setScrollEnabled(false);
                                View view = myRecyclerView.findChildViewUnder(curX, curY);
                                if (view != null) {
                                    // The cast requires each cell view's tag to be an Integer, and
                                    // that value is then used as a layout position.
                                    int position = (int) view.getTag();
                                    if (lastPostion == position) {
                                        return;
                                    }
                                    RecyclerView.ViewHolder viewHolder = myRecyclerView.findViewHolderForLayoutPosition(position);
                                    if (viewHolder instanceof MyRecyclerViewAdapter.ViewHolder) {
                                        MyRecyclerViewAdapter.ViewHolder holder = (MyRecyclerViewAdapter.ViewHolder) viewHolder;
                                        // The recount at the top of the next move event reflects
                                        // the change made here.
                                        holder.setSelect();
                                    }
                                    lastPostion = position;
                                }
                            }
                            break;
                        }
                        case MotionEvent.ACTION_DOWN: {
                            downX = (int) ev.getX();
                            downY = (int) ev.getY();
                        }
                        break;
                        case MotionEvent.ACTION_UP:
                            //记录上一个坐标的位置,在上下滑动的时候使用，避免重复刷新
                            lastPostion = -1;
                            // Re-enables scrolling that a sideways drag turned off; without this
                            // the grid would stay locked after a drag.
                            gridLayoutManager.setScrollEnabled(true);
                            break;
                    }
                }
            });
            // Keeps the floating date bar (llPosition, tvTitle) matching the group at the top of
            // the grid, and loads the next page when the bottom is reached.
            myRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) myRecyclerView.getLayoutManager();
                /**
                 * 分组栏高度
                 */
                int mSuspensionHeight;

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // The lookup four positions ahead is the cell one row below the first visible
                    // one.
                    if (selectPhotosBeans.size() > 1) {
                        // The bar's current height is the threshold at which the next row starts
                        // to push under it.
                        mSuspensionHeight = llPosition.getHeight();
                        int firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
                        Object firstVisibleTag = selectPhotosBeans.get(firstVisibleItemPosition);

                        // 下一行（每行4个）的数据和视图
                        Object threeVisibleTag = selectPhotosBeans.get(firstVisibleItemPosition + 4);
                        View positionView = gridLayoutManager.findViewByPosition(firstVisibleItemPosition + 4);

                        // dy above 0 means the content moves up. The bar snaps back to 0 once the
                        // row below has reached it, and when a new date header becomes the first
                        // visible item its date is shown.
                        if (dy > 0) {//向上滚动
                            if (selectPhotosBeans.get(mCurrentPosition).getType() == 1 //组名数据
                                    && threeVisibleTag instanceof SelectPhotosBean
                                    && positionView.getTop() <= mSuspensionHeight) {
                                llPosition.setY(0);
                            }
                            if (mCurrentPosition != firstVisibleItemPosition && firstVisibleTag instanceof SelectPhotosBean) {
                                mCurrentPosition = firstVisibleItemPosition;
                                if (selectPhotosBeans.get(mCurrentPosition).getType() == 1) {//ItemDate
                                    updateSuspensionBar();
                                    llPosition.setY(0);
                                }
                            }
                        } else {//向下滚动
                            // Scrolling back: when a header row is first visible, the bar shows
                            // the previous group's date. To find it, the start cells (type 1,
                            // index 0) of all groups above are collected and the last one's title
                            // is used; with none above, item 0's date is used.
                            if (threeVisibleTag instanceof SelectPhotosBean) {
                                mCurrentPosition = firstVisibleItemPosition;
                                if (selectPhotosBeans.get(mCurrentPosition).getType() == 1) {//ItemDate
                                    List<Integer> allDatePosition = new ArrayList<>();
                                    for (int t=0;t<mCurrentPosition;t++) {
                                        if (selectPhotosBeans.get(t).getType()==1&&selectPhotosBeans.get(t).getIndex()==0){
                                            allDatePosition.add(t);
                                        }
                                    }
                                    if (allDatePosition.size()>1){
                                        if (mCurrentPosition!=allDatePosition.get(0)){
                                            tvTitle.setText(getDateToString(selectPhotosBeans.get(allDatePosition.get(allDatePosition.size()-1)).getTitle()));
                                        }else {
                                            tvTitle.setText(getDateToString(selectPhotosBeans.get(allDatePosition.get(0)).getTitle()));
                                        }
                                    }else if (allDatePosition.size()>0){
                                        tvTitle.setText(getDateToString(selectPhotosBeans.get(allDatePosition.get(0)).getTitle()));
                                    }else {
                                        tvTitle.setText(getDateToString(selectPhotosBeans.get(0).getTitle()));
                                    }

                                    // Slides the bar up as the row below rises into it: with a bar
                                    // height of 100 and that row's top at 60, y is -40, so the bar
                                    // is partly pushed off screen. Once that row is lower than the
                                    // bar height, the bar sits at 0.
                                    if (positionView.getTop() <= mSuspensionHeight) {
                                        float y = positionView.getTop() - mSuspensionHeight;
                                        llPosition.setY(y);
                                    } else {
                                        llPosition.setY(0);
                                    }
                                }
                            }
                        }
                    }
                    if (isSlideToBottom(recyclerView)) {// 判断是否滚动到底部
                        // No page is requested while a refresh or an earlier page is still pending.
                        if (isLoad && !isRefresh) {
                            List<SelectPhotosBean> list = new ArrayList<>();
                            for (int t = 0; t < selectPhotosBeans.size(); t++) {
                                if (selectPhotosBeans.get(t).getType() == 1) {
                                    list.add(selectPhotosBeans.get(t));
                                }
                            }
                            // Each loaded group adds four type-1 cells, so list.size() / 4 counts
                            // groups. Another page of 10 is requested only while that count is a
                            // multiple of 10: 80 header cells give 20 groups and page 3, while a
                            // short last page such as 23 groups stops further requests.
                            if ((list.size() / 4) % 10 == 0) {
                                int page = list.size() / 4 / 10 + 1;
                                isLoad = false;
                                mPresenter.getWorkBenchSearch(mClassId, page, 10);
                            }
                        }
                    }

                }
            });
        } else {
            // Later calls only notify; the listeners above stay attached from the first call.
            myRecyclerViewAdapter.notifyDataSetChanged();
        }
    }
    /**
     * 上滑，更新日期
     */
    private void updateSuspensionBar() {
        // mCurrentPosition points at a type-1 cell here, whose title holds the group's upload date
        // in epoch milliseconds.
        tvTitle.setText(getDateToString(selectPhotosBeans.get(mCurrentPosition).getTitle()));
    }

    /**
     * Marks the reload so getSelectPhotosSuccess clears the old items before appending, then asks
     * for page 1.
     */
    private void refresh() {
        isRefresh = true;
        if (mPresenter != null) {
            mPresenter.getWorkBenchSearch(mClassId, 1, 10);
        }
    }

    /**
     * Makes imgTop as tall as the status bar so the header below it sits clear of the bar; the
     * cast requires imgTop's parent to be a LinearLayout.
     */
    private void setTabBarHeight(){
        LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) imgTop.getLayoutParams(); //取控件当前的布局参数
        linearParams.height = getStateBar();// 高度设为状态栏高度
        imgTop.setLayoutParams(linearParams);
    }

    /**
     * Only classId is passed, so activityType and photosCount read as 0 and confirm opens
     * DailyFBActivity.
     */
    public static void startIntent(Context context, int classId) {
        Intent intent = new Intent();
        intent.putExtra("classId",classId);
        intent.setClass(context, ChoosePhotosAct.class);
        context.startActivity(intent);
    }
    @Override
    public void deleteImgsSuccess(boolean issuccess, HttpPager<DeleteImgsBean> data, RequestError failureMsg) {
        if (issuccess){
            selectPhotosBeans.clear();
            mPresenter.getWorkBenchSearch(mClassId, 1, 10);
        }
    }
    /**
     * Formats epoch milliseconds as year-month-day in the device's default time zone; for example,
     * 0 gives 1970-01-01 when the zone is UTC.
     */
    public String getDateToString(long milSecond) {
        Date date= new Date(milSecond);
        SimpleDateFormat format= new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void getSelectPhotosSuccess(boolean issuccess, HttpPager<GalleryDetailBean> data, RequestError failureMsg) {
        isLoad = true;
        if (isRefresh) {
            selectPhotosBeans.clear();
            myRecyclerViewAdapter.notifyDataSetChanged();
            isRefresh = false;
            swipeRefreshLayout.setRefreshing(false);
        }
        if (issuccess) {
            tvClassName.setText(data.getClassName());
            if (data.getList() != null && data.getList().size() > 0) {
                llOther.setVisibility(View.GONE);
                tvConfirm.setVisibility(View.VISIBLE);
                // Example: a group with 6 photos adds 4 header cells, 6 photo cells and 2 padding
                // cells, three full rows of four, so the next group starts on a new row.
                for (int i = 0; i < data.getList().size(); i++) {
                    for (int t = 0; t < 4; t++) {
                        SelectPhotosBean deleteListBean = new SelectPhotosBean();
                        deleteListBean.setType(1);
                        deleteListBean.setShowCheck(true);
                        deleteListBean.setIndex(t);
                        deleteListBean.setTitle(data.getList().get(i).getUploadDate());
                        selectPhotosBeans.add(deleteListBean);
                    }
                    for (int m = 0; m < data.getList().get(i).getUploadModels().size(); m++) {
                        SelectPhotosBean deleteListBean = new SelectPhotosBean();
                        deleteListBean.setType(2);
                        deleteListBean.setShowCheck(true);
                        deleteListBean.setId(data.getList().get(i).getUploadModels().get(m).getId());
                        deleteListBean.setUploaderId(data.getList().get(i).getUploadModels().get(m).getUploaderId());
                        deleteListBean.setUploaderName(data.getList().get(i).getUploadModels().get(m).getUploaderName());
                        deleteListBean.setUploadTime("" + data.getList().get(i).getUploadModels().get(m).getUploadTime());
                        deleteListBean.setImageUrl("" + data.getList().get(i).getUploadModels().get(m).getImageUrl());
                        deleteListBean.setThumbnailUrl("" + data.getList().get(i).getUploadModels().get(m).getThumbnailUrl());
                        deleteListBean.setStatus(data.getList().get(i).getUploadModels().get(m).getStatus());
                        deleteListBean.setDateCreated("" + data.getList().get(i).getUploadModels().get(m).getDateCreated());
                        deleteListBean.setLastUpdated("" + data.getList().get(i).getUploadModels().get(m).getLastUpdated());
                        selectPhotosBeans.add(deleteListBean);
                    }
                    // A multiple of four needs no padding; otherwise 4 - size % 4 empty cells
                    // complete the last row.
                    if (data.getList().get(i).getUploadModels().size() % 4 != 0) {
                        for (int n = 0; n < 4 - data.getList().get(i).getUploadModels().size() % 4; n++) {
                            SelectPhotosBean deleteListBean2 = new SelectPhotosBean();
                            deleteListBean2.setType(2);
                            deleteListBean2.setNull(true);
                            deleteListBean2.setShowCheck(true);
                            selectPhotosBeans.add(deleteListBean2);
                        }
                    }
                }
                // initEventAndData has already called initRv, so here the adapter already exists
                // and is only notified.
                initRv();
            } else {
                // No groups in this response: the confirm button is hidden and the empty image and
                // message are shown.
                tvConfirm.setVisibility(View.GONE);
                llOther.setVisibility(View.VISIBLE);
                ivEmpty.setImageResource(R.mipmap.icon_gallery_empty);
                tvPageEmptyMsg.setText("还没有人在这里添加过图片哦");
            }
        }
    }

    @Override
    protected SelectPhotosPresenter initPresenter() {
        return new SelectPhotosPresenter();
    }
    /**
     * 获取状态栏的高度
     */
    protected int getStateBar() {
        // Looks up the platform's status_bar_height dimension by name; returns 0 when no such
        // resource exists.
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_choose_photos;
    }

    @Override
    protected void initEventAndData() {
        // Extras are read before initRv because the adapter is built with photosCount; the grid
        // starts empty and fills when page 1 arrives.
        mClassId = getIntent().getIntExtra("classId", 0);
        activityType = getIntent().getIntExtra("activityType",0);
        photosCount = getIntent().getIntExtra("photosCount",0);
        setTabBarHeight();
        initRv();
        if (mPresenter != null) {
            mPresenter.getWorkBenchSearch(mClassId, 1, 10);
        }
        swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // 刷新监听。
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * 判断是否滚动到底部
     */
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        // At the bottom when the visible extent plus the scrolled offset reaches the total range:
        // range 2000, extent 800 and offset 1200 give true.
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only replies to requestCodeAdd reload the grid.
        if (resultCode == RESULT_OK && requestCode == requestCodeAdd) {
            refresh();
        }
    }

    @OnClick({R.id.tv_confirm, R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Gathers checked real photos in grid order, using the same rule as the selection
                // counter.
                ArrayList<String> imgUrl = new ArrayList<>();
                for (int i = 0; i < selectPhotosBeans.size(); i++) {
                    if (selectPhotosBeans.get(i).getType() == 2
                            && !selectPhotosBeans.get(i).isNull()
                            && selectPhotosBeans.get(i).isCheck()) {
                        imgUrl.add(selectPhotosBeans.get(i).getImageUrl());
                    }
                }
                if (imgUrl.size()==0){
                    showToast("请选择图片");
                    return;
                }
                // activityType 0 hands the URLs to DailyFBActivity with request code 100 and keeps
                // this screen open; any other value posts them on EventBus and closes this screen.
                if (activityType==0){
                    Intent intetn = new Intent(ChoosePhotosAct.this, DailyFBActivity.class);
                    intetn.putStringArrayListExtra("url", imgUrl);
                    startActivityForResult(intetn, 100);
                }else {
                    ImagesUrlBean imagesUrlBean = new ImagesUrlBean();
                    imagesUrlBean.setUrl(imgUrl);
                    EventBus.getDefault().post(imagesUrlBean);
                    finish();
                }
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }
}
