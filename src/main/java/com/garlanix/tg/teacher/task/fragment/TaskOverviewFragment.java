/*
 * Shows the task summary list for one pager position, plus an empty-state panel. Pages of ten are
 * loaded through mPresenter.getDataSummary, using the current filter fields and fragmentID as a
 * string. initEventAndData makes the first request and sets isHttp, so setUserVisibleHint then
 * skips its own first request. getDataSummarySuccess appends each page to rvOverviewBeans,
 * emptying it first when isRefresh is set, then toggles llNull and builds or refreshes the
 * adapter. While the page is visible, RefreshBean events reload it or load the next page.
 * TaskAllSelectBean events change one filter and reload from page one.
 */
package com.garlanix.tg.teacher.task.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.fragment.BaseMVPFragment;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.task.adapter.RvOverviewAdapter;
import com.garlanix.tg.teacher.task.bean.DataSummaryBean;
import com.garlanix.tg.teacher.task.bean.IsTobBean;
import com.garlanix.tg.teacher.task.bean.RefreshBean;
import com.garlanix.tg.teacher.task.bean.ShowPopuBean;
import com.garlanix.tg.teacher.task.bean.TaskAllSelectBean;
import com.garlanix.tg.teacher.task.contract.TaskOverviewContract;
import com.garlanix.tg.teacher.task.custom.CustomViewPager;
import com.garlanix.tg.teacher.task.presenter.TaskOverviewPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskOverviewFragment extends BaseMVPFragment<TaskOverviewPresenter> implements TaskOverviewContract.View{

    @BindView(R.id.rv_overview)
    RecyclerView rvOverview;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.null_time)
    TextView tvNullTime;
    @BindView(R.id.tv_null_check_time)
    TextView tvNullCheckTime;

    /**
     * 搜索：开始时间
     */
    private String startTime;
    /**
     * 搜索：结束时间
     */
    private String endTime;
    /**
     * 搜索：开始时间（字符串）
     */
    private String startTimeStr;
    /**
     * 搜索：结束时间（字符串）
     */
    private String endTimeStr;
    /**
     *搜索：负责人
     */
    private String executorTeacherId;
    /**
     *搜索：关键词
     */
    private String keyWord;
    /**
     * 时间类型
     */
    private String timeFormatType;
    /**
     * The pager passed to the first constructor; it is null after a restore and is then looked up
     * from the activity in initEventAndData.
     */
    private CustomViewPager vp;
    private int fragmentID;

    private RvOverviewAdapter rvOverviewAdapter;
    /**
     * Holds the last setUserVisibleHint value and starts false. RefreshBean events are ignored
     * while it is false.
     */
    private boolean isVisible = false;//是否显示
    /**
     * Set once a first-page request has been issued from initEventAndData or setUserVisibleHint
     * and never reset, so setUserVisibleHint requests at most once per instance.
     */
    private boolean isHttp = false;//是否请求过接口
    /**
     * Accumulates every page received since the last reset; its size also decides the next page
     * number in onEvent(RefreshBean).
     */
    private List<DataSummaryBean.TaskBean> rvOverviewBeans = new ArrayList<>();
    /**
     * When true, the next successful response replaces the list instead of appending to it;
     * getDataSummarySuccess clears the flag again.
     */
    private boolean isRefresh = false;//是否刷新
    /**
     * fragmentID serves as the pager position, as a string argument to every summary request, and
     * as an adapter argument. It is kept in the arguments too, for the instance the system
     * recreates through the no-argument constructor after a restore.
     */
    public TaskOverviewFragment(CustomViewPager vp, int fragmentID) {
        this.vp = vp;
        this.fragmentID = fragmentID;
        Bundle args = new Bundle();
        args.putInt("fragmentID", fragmentID);
        setArguments(args);
    }

    /**
     * Used when the system recreates the fragment. onCreate reads fragmentID back from the
     * arguments, and vp stays null until initEventAndData.
     */
    public TaskOverviewFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException if no arguments were set, so a fragment
        // made with the no-argument constructor and no Bundle fails here.
        fragmentID = requireArguments().getInt("fragmentID");
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void load() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_overview;
    }

    @Override
    protected void initEventAndData() {
        // After a restore vp is null, so the pager is looked up by R.id.custom_view_pager in the
        // hosting activity; if neither source gives one, the pager step is skipped.
        if (vp == null && getActivity() != null) {
            vp = getActivity().findViewById(R.id.custom_view_pager);
        }
        if (vp != null){
            vp.setObjectForPosition(mView,fragmentID);
        }
        // Without a presenter or a view nothing is requested and isHttp stays false, so
        // setUserVisibleHint can still make the first request later.
        if (mPresenter== null || mView==null)return;
        // Empties the list before asking for page 1 with a page size of 10; isHttp is set first so
        // a later visibility change does not repeat the request.
        rvOverviewBeans.clear();
        isHttp = true;
        mPresenter.getDataSummary(null,keyWord,executorTeacherId,fragmentID+"",startTime,endTime,timeFormatType,"1","10");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // Runs only the first time the page becomes visible after its view exists and before any
        // request; isRefresh makes the response replace whatever the list holds.
        if (isVisibleToUser && mView != null && !isHttp){
            isRefresh = true;
            if (mPresenter== null || mView==null)return;
            isHttp = true;
            mPresenter.getDataSummary(getActivity(),keyWord,executorTeacherId,fragmentID+"",startTime,endTime,timeFormatType,"1","10");
        }
    }

    @Override
    public void getQueryAssignmentExecutorListSuccess(boolean isSuccess, ArrayList<DataSummaryBean.TeacherList> queryAssignmentExecutorListBeanList, RequestError error) {

    }

    /**
     * 任务概览（任务概述）
     */
    @Override
    public void getDataSummarySuccess(boolean isSuccess, DataSummaryBean dataSummaryBean, RequestError error) {
        if (isSuccess){
            // IsTobBean is posted on every successful response, before the list is updated.
            EventBus.getDefault().post(new IsTobBean());
            // A pending refresh is applied only now that new data has arrived, so a reload keeps
            // showing the old rows until the response comes.
            if (isRefresh){
                rvOverviewBeans.clear();
                isRefresh=false;
            }
            // A null or empty page adds nothing, and the list keeps any earlier pages.
            if (dataSummaryBean.getList()!= null && dataSummaryBean.getList().size() > 0){
                rvOverviewBeans.addAll(dataSummaryBean.getList());
            }
            if (rvOverviewBeans==null || rvOverviewBeans.size()==0){
                llNull.setVisibility(View.VISIBLE);
                // The empty panel shows the chosen range from the display strings. Start "A" and
                // end "B" give "A至B", only a start gives "A", only an end gives "B", and neither
                // gives "". isStrNull is true for non-empty strings, so exactly one of the four
                // branches runs.
                if (isStrNull(startTimeStr) && isStrNull(endTimeStr)){
                    tvNullTime.setText(startTimeStr+"至"+endTimeStr);
                }
                if (isStrNull(startTimeStr) && !isStrNull(endTimeStr)){
                    tvNullTime.setText(startTimeStr);
                }
                if (!isStrNull(startTimeStr) && isStrNull(endTimeStr)){
                    tvNullTime.setText(endTimeStr);
                }
                if (!isStrNull(startTimeStr) && !isStrNull(endTimeStr)){
                    tvNullTime.setText("");
                }
            }else {
                llNull.setVisibility(View.GONE);
            }
            // Runs even when the list is empty, so the first successful response always creates
            // the adapter.
            setRvOverview();
        }else {
            // On failure the list and adapter are left as they were; only the empty panel and its
            // time text are updated, by the same four rules as above.
            llNull.setVisibility(View.VISIBLE);
            if (isStrNull(startTimeStr) && isStrNull(endTimeStr)){
                tvNullTime.setText(startTimeStr+"至"+endTimeStr);
            }
            if (isStrNull(startTimeStr) && !isStrNull(endTimeStr)){
                tvNullTime.setText(startTimeStr);
            }
            if (!isStrNull(startTimeStr) && isStrNull(endTimeStr)){
                tvNullTime.setText(endTimeStr);
            }
            if (!isStrNull(startTimeStr) && !isStrNull(endTimeStr)){
                tvNullTime.setText("");
            }
        }
    }
    // true when the string is non-null and non-empty
    private boolean isStrNull(String str){
        if (str != null && !str.equals("")){
            return true;
        }
        return false;
    }
    private void setRvOverview(){
        // The first successful response creates the adapter over rvOverviewBeans with fragmentID
        // and sets a vertical LinearLayoutManager. Later responses only call notifyDataSetChanged
        // after the list has been changed in place.
        if (rvOverviewAdapter==null){
            rvOverviewAdapter = new RvOverviewAdapter(rvOverviewBeans,getContext(),fragmentID);
            rvOverview.setAdapter(rvOverviewAdapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            rvOverview.setLayoutManager(layoutManager);
        }else {
            rvOverviewAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshBean messageEvent) {
        // Only the page last reported visible by setUserVisibleHint reacts to a refresh.
        if(isVisible){
            // Type 0 reloads page 1 and, through isRefresh, replaces the list on success. Any
            // other type asks for the next page, which is appended on success.
            if (messageEvent.getType()==0){
                if (mPresenter != null){
                    isRefresh = true;
                    mPresenter.getDataSummary(getActivity(),keyWord,executorTeacherId,fragmentID+"",startTime,endTime,timeFormatType,"1","10");
                }
            }else {
                // load the next page only when the current pages are full
                if (rvOverviewBeans.size()%10 == 0){
                    // For example, 20 rows give page 3, and 0 rows ask for page 1 again. With 25
                    // rows the check above fails, so no request is made.
                    int page = rvOverviewBeans.size()/10+1;
                    if (mPresenter != null){
                        mPresenter.getDataSummary(getActivity(),keyWord,executorTeacherId,fragmentID+"",startTime,endTime,timeFormatType,page+"","10");
                    }
                }
            }
        }
    }
    @OnClick(R.id.tv_null_check_time)
    public void onViewClicked(View view) {
        // Only tv_null_check_time is handled; it posts ShowPopuBean for another subscriber to act
        // on.
        switch (view.getId()){
            case R.id.tv_null_check_time:
                EventBus.getDefault().post(new ShowPopuBean());
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskAllSelectBean messageEvent) {
        // The display strings are copied from every event whatever its type, so a type 1 or 2
        // event also overwrites them.
        startTimeStr = messageEvent.getStartTimeStr();
        endTimeStr = messageEvent.getEndTimeStr();
        // Type 0 sets the time range and format, type 1 the executor and type 2 the keyword; the
        // other filters keep their earlier values. Any other type changes no filter but still
        // triggers the reload.
        if (messageEvent.getType()==0){
            startTime = messageEvent.getStartTime();
            endTime = messageEvent.getEndTime();
            timeFormatType = messageEvent.getTimeFormatType();
        }else if (messageEvent.getType()==1){
            executorTeacherId  = messageEvent.getExecutorTeacherId();
        }else if (messageEvent.getType()==2){
            keyWord = messageEvent.getKeyWord();
        }
        // The list is emptied here instead of through isRefresh. Unlike RefreshBean, this path
        // does not check isVisible, so every instance that receives the event reloads page 1.
        rvOverviewBeans.clear();
        if (mPresenter != null){
            mPresenter.getDataSummary(getActivity(),keyWord,executorTeacherId,fragmentID+"",startTime,endTime,timeFormatType,"1","10");
        }
    }
}
