/*
 * Shows a list of notification items in a RecyclerView, using one item layout that holds six
 * alternative content sections plus a shared header of icon, label and time. onCreateViewHolder
 * inflates that layout and ViewHolder binds its views. onBindViewHolder first hides all six
 * sections, then uses the item's type to pick which section to show and fill. It also sets a row
 * click that turns the item's openUrl into an Intent through RouteParseUtils. The relative time in
 * the header comes from dateDiff, and the role checked for report wording comes from
 * UserLoginManager's current teacher bean.
 */
package com.garlanix.tg.teacher.ui.attendance.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.UserLoginManager;
import com.garlanix.tg.teacher.ui.attendance.bean.NotifyListBean;
import com.garlanix.tg.teacher.utils.RouteParseUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class RvServiceMessageAdapter extends RecyclerView.Adapter<RvServiceMessageAdapter.ViewHolder> {



    /**
     * Kept exactly as passed in; rows are read from it by position, and a null list counts as
     * empty in getItemCount.
     */
    private List<NotifyListBean> notifyListBeans;

    /**
     * Used only inside the row click listener, for the empty-link Toast and for starting the
     * routed activity.
     */
    private Context context;


    public RvServiceMessageAdapter(List<NotifyListBean> notifyListBeans, Context context) {
        this.notifyListBeans = notifyListBeans;
        this.context = context;
    }


    /**
     * Turns a millisecond timestamp into a header label by its distance from now. Examples: 25
     * hours gives day 1, so the date is shown as month, day and time. 90 minutes (5,400,000 ms)
     * gives hour 1, so "1小时前". 59 min 30 s gives minute 59, so "59分钟前". 30 s gives minute 0, so
     * "刚刚".
     */
    public  String dateDiff(long when) {
        java.text.SimpleDateFormat simpleDateFormat = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:sss");

        // A timestamp in the future makes this negative; every unit then comes out at zero or
        // below, so the result falls through to "刚刚".
        long timeDiff = System.currentTimeMillis() - when ;

        //相差的天数
        long day = timeDiff / (24 * 3600 * 1000);
        //相差的小时
        long hour = (timeDiff % (24 * 3600 * 1000)) / (3600 * 1000);
        //相差的分钟
        long minute = (timeDiff % (3600 * 1000)) / (60 * 1000);
        //相差的秒钟
        long second = (timeDiff % (60 * 1000)) / 1000;


        // The checks run from the largest unit down, so the first unit that is at least one
        // decides the label; the seconds value only feeds none of them.
        return day>=1 ? new java.text.SimpleDateFormat("MM月dd日 HH:mm").format(when ) : hour>=1 ? hour+"小时前" : minute>0 ? minute+"分钟前": "刚刚";

    }


    @Override
    public int getItemCount() {
        return notifyListBeans == null ? 0 : notifyListBeans.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // The item is final so the click listener created below can capture it.
        final NotifyListBean item = notifyListBeans.get(position);


        viewHolder.tvTime.setText(dateDiff(item.getDateCreated()));
        // Holders are recycled, so all six sections are hidden before one is shown again;
        // otherwise a section left visible by an earlier item would stay on screen.
        viewHolder.llThree.setVisibility(View.GONE);
        viewHolder.llOne.setVisibility(View.GONE);
        viewHolder.llTwo.setVisibility(View.GONE);
        viewHolder.llFour.setVisibility(View.GONE);
        viewHolder.llFive.setVisibility(View.GONE);
        viewHolder.llSix.setVisibility(View.GONE);



        // Types 1 to 7 each show one section; any other type leaves all six sections hidden.
        switch (item.getType()){
            case 1:
                viewHolder.tvOneType.setText(""+item.getTitle());
                viewHolder.tvType.setText("补卡审批");
                viewHolder.imgType.setImageResource(R.mipmap.service_02);
                viewHolder.llOne.setVisibility(View.VISIBLE);
                viewHolder.tvOne01.setText(item.getApplyUserName());
                viewHolder.tvOne02.setText(""+item.getLesson());
                viewHolder.tvOne03.setText(""+item.getApplyRemark());


                break;
            case 2:
                viewHolder.tvThreeType.setText(""+item.getTitle());
                // The colors the view had when the holder was created are restored first, because
                // the status branches below set black, red or green and a recycled holder would
                // keep them. A status other than 0, 1 or 2 keeps the title text in these default
                // colors.
                viewHolder.tvThreeType.setTextColor(viewHolder.tvThreeTypeColors);
                viewHolder.tvType.setText("补卡申请");
                viewHolder.imgType.setImageResource(R.mipmap.service_04);
                viewHolder.llThree.setVisibility(View.VISIBLE);
                // Status 0 is pending (black), 1 is rejected (red) and 2 is approved (green); each
                // replaces the title text set above.
                if (item.getStatus()==0){
                    viewHolder.tvThreeType.setText("待审批");
                    viewHolder.tvThreeType.setTextColor(Color.parseColor("#000000"));
                }else if (item.getStatus()==1){
                    viewHolder.tvThreeType.setText("已拒绝");
                    viewHolder.tvThreeType.setTextColor(Color.parseColor("#FF3B3B"));
                }else if (item.getStatus()==2){
                    viewHolder.tvThreeType.setText("已通过");
                    viewHolder.tvThreeType.setTextColor(Color.parseColor("#0DC100"));
                }

                viewHolder.tvThree01.setText(""+item.getApproveUserName());
                viewHolder.tvThree02.setText(""+item.getLesson());
                viewHolder.tvThree03.setText(""+item.getApproveRemark());
                break;
            case 3:
                //考勤周报
                viewHolder.tvTwoType.setText(""+item.getTitle());
                viewHolder.tvType.setText("考勤周报");
                viewHolder.imgType.setImageResource(R.mipmap.service_06);
                viewHolder.llTwo.setVisibility(View.VISIBLE);
                viewHolder.tvTwoMame.setText(item.getReportUserName()+"，您好！");
                // The report period is rendered as start "-" end, with both dates in
                // year.month.day form.
                viewHolder.tvTwo01.setText(new SimpleDateFormat("yyyy.MM.dd").format(item.getReportStartTime())+"-"+new SimpleDateFormat("yyyy.MM.dd").format(item.getReportEntTime()));

                // The wording depends on the logged-in role: 3 gets the school-wide message and 1
                // gets the per-teacher message. A nonzero absent count is wrapped in a red font
                // tag and parsed with Html.fromHtml; for example, 40 sessions with 3 absences
                // shows "3节缺卡记录" in red.
                if (UserLoginManager.getInstance().getTeacherListBean().getRoleType() == 3){//负责人推送
                    if (item.getAbsentTotal() == 0){
                        viewHolder.tvTwo02.setText("工作辛苦了，上周您负责的学校已考勤共"+item.getAttendanceTotal()+"节，无缺卡记录。");
                    }else {
                        Spanned sp = Html.fromHtml("工作辛苦了，上周您负责的学校已考勤共"+item.getAttendanceTotal()+"节，有<font color='#FF3B3B'>"+item.getAbsentTotal()+"节缺卡记录</font>，请尽快处理！");
                        viewHolder.tvTwo02.setText(sp);
                    }

                } else if(UserLoginManager.getInstance().getTeacherListBean().getRoleType() == 1){ //老师推送
                    if (item.getAbsentTotal() == 0){
                        viewHolder.tvTwo02.setText("工作辛苦了，上周您共上了"+item.getAttendanceTotal()+"节课，没有缺卡记录。");
                    }else {
                        Spanned sp = Html.fromHtml("工作辛苦了，上周您共上了"+item.getAttendanceTotal()+"节课，负责的班级有<font color='#FF3B3B'>"+item.getAbsentTotal()+"节缺卡记录</font>，请尽快处理！");
                        viewHolder.tvTwo02.setText(sp);
                    }
                }

                break;
            // Builds the same report section as type 3, with a different icon and monthly wording.
            case 4:
                //考勤月报

                viewHolder.tvTwoType.setText(""+item.getTitle());
                viewHolder.tvType.setText("考勤月报");
                viewHolder.imgType.setImageResource(R.mipmap.service7);
                viewHolder.llTwo.setVisibility(View.VISIBLE);
                viewHolder.tvTwoMame.setText(item.getReportUserName()+"，您好！");
                viewHolder.tvTwo01.setText(new SimpleDateFormat("yyyy.MM.dd").format(item.getReportStartTime())+"-"+new SimpleDateFormat("yyyy.MM.dd").format(item.getReportEntTime()));

                if (UserLoginManager.getInstance().getTeacherListBean().getRoleType() == 3){//负责人推送
                    if (item.getAbsentTotal() == 0){
                        viewHolder.tvTwo02.setText("工作辛苦了，上月您负责的学校已考勤共"+item.getAttendanceTotal()+"节，无缺卡记录。");
                    }else {
                        Spanned sp = Html.fromHtml("工作辛苦了，上月您负责的学校已考勤共"+item.getAttendanceTotal()+"节，有<font color='#FF3B3B'>"+item.getAbsentTotal()+"节缺卡记录</font>，请尽快处理！");
                        viewHolder.tvTwo02.setText(sp);
                    }

                } else if(UserLoginManager.getInstance().getTeacherListBean().getRoleType() == 1){ //老师推送
                    if (item.getAbsentTotal() == 0){
                        viewHolder.tvTwo02.setText("工作辛苦了，上月您共上了"+item.getAttendanceTotal()+"节课，没有缺卡记录。");
                    }else {
                        Spanned sp = Html.fromHtml("工作辛苦了，上月您共上了"+item.getAttendanceTotal()+"节课，负责的班级有<font color='#FF3B3B'>"+item.getAbsentTotal()+"节缺卡记录</font>，请尽快处理！");
                        viewHolder.tvTwo02.setText(sp);
                    }
                }

                break;

            case 5:
                viewHolder.tvType.setText("签到异常");
                viewHolder.imgType.setImageResource(R.mipmap.service_05);
                viewHolder.llFour.setVisibility(View.VISIBLE);
                viewHolder.tv_four_01.setText(item.getSchoolName());
                // Only the count of students who have not checked in is colored red; the school
                // name goes in the line above.
                Spanned sp = Html.fromHtml("该学校还有<font color='#FF3B3B'>"+item.getUnCheckCount()+"名学生</font>没有进行考勤签到，请督促老师尽快补签。");
                viewHolder.tv_four_02.setText(sp);
                break;
            case 6:
                viewHolder.imgType.setImageResource(R.mipmap.ic_account_approve);
                viewHolder.tvType.setText("账号开通审批");
                viewHolder.llSix.setVisibility(View.VISIBLE);
                viewHolder.tv_six_01.setText(item.getApplyUserName());
                viewHolder.tv_six_02.setText(item.getPhone());
                viewHolder.tv_six_03.setText(item.getContent());
                break;
            case 7:
                //账号开通申请的结果：通过或拒绝
                viewHolder.imgType.setImageResource(R.mipmap.ic_account_approve);
                viewHolder.tvType.setText("账号开通申请");
                viewHolder.llFive.setVisibility(View.VISIBLE);
                // Only status 2 reads as approved; any other status is shown as rejected.
                viewHolder.tv_five_type.setText(item.getStatus()==2 ? "已通过" : "已拒绝");
                viewHolder.tv_five_01.setText(item.getApproveUserName());
                viewHolder.tv_five_02.setText(item.getApproveRemark());
                break;
        }

        // A new listener is set on every bind, replacing the one from the holder's previous item,
        // so a click always acts on the item now shown.
        viewHolder.llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A null or empty link shows a short Toast and stops before any routing is tried.
                if (item.getOpenUrl() == null || item.getOpenUrl().equals("")){
                    Toast.makeText(context,"链接为空",Toast.LENGTH_SHORT).show();
                    return;
                }

                // A null Intent means the link did not resolve to a screen, and the click then
                // does nothing.
                Intent targetIntent = RouteParseUtils.getTargetIntent(context, item.getOpenUrl());
                if (targetIntent != null) {
                    context.startActivity(targetIntent);
                }


            }
        });


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_service_message_item, viewGroup, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_type)
        ImageView imgType;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_one)
        LinearLayout llOne;
        @BindView(R.id.tv_one_type)
        TextView tvOneType;
        @BindView(R.id.tv_one_01)
        TextView tvOne01;
        @BindView(R.id.tv_one_02)
        TextView tvOne02;
        @BindView(R.id.tv_one_03)
        TextView tvOne03;
        @BindView(R.id.ll_two)
        LinearLayout llTwo;
        @BindView(R.id.tv_two_name)
        TextView tvTwoMame;
        @BindView(R.id.tv_two_type)
        TextView tvTwoType;
        @BindView(R.id.tv_two_01)
        TextView tvTwo01;
        @BindView(R.id.tv_two_02)
        TextView tvTwo02;
        @BindView(R.id.ll_three)
        LinearLayout llThree;
        @BindView(R.id.tv_three_type)
        TextView tvThreeType;
        @BindView(R.id.tv_three_01)
        TextView tvThree01;
        @BindView(R.id.tv_three_02)
        TextView tvThree02;
        @BindView(R.id.tv_three_03)
        TextView tvThree03;
        @BindView(R.id.ll_four)
        LinearLayout llFour;
        @BindView(R.id.tv_four_01)
        TextView tv_four_01;
        @BindView(R.id.tv_four_02)
        TextView tv_four_02;
        @BindView(R.id.tv_to_see_detail)
        TextView tv_to_see_detail;

        @BindView(R.id.ll_all)
        LinearLayout llAll;
        @BindView(R.id.ll_five)
        LinearLayout llFive;
        @BindView(R.id.tv_five_01)
        TextView tv_five_01;
        @BindView(R.id.tv_five_02)
        TextView tv_five_02;
        @BindView(R.id.tv_five_type)
        TextView tv_five_type;

        @BindView(R.id.ll_six)
        LinearLayout llSix;
        @BindView(R.id.tv_six_01)
        TextView tv_six_01;
        @BindView(R.id.tv_six_02)
        TextView tv_six_02;
        @BindView(R.id.tv_six_03)
        TextView tv_six_03;



        /**
         * The title view's original text colors, captured once per holder so that the status
         * colors can be undone on rebind.
         */
        ColorStateList tvThreeTypeColors;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind must run before the next line, because tvThreeType is null until it
            // is bound.
            ButterKnife.bind(this, itemView);
            tvThreeTypeColors = tvThreeType.getTextColors();
        }
    }
}
