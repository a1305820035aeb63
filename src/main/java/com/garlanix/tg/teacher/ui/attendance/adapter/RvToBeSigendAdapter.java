/*
 * Shows a list of course timetable entries as RecyclerView rows, each with course name, start
 * time, teachers and unchecked count. onCreateViewHolder inflates the row layout and the
 * ViewHolder binds its views through ButterKnife. onBindViewHolder then fills them from the entry
 * at that position and reads the logged-in user's role to decide whether the teacher line is
 * shown. Tapping a row first notifies the optional OnClicks listener, then starts the Flutter
 * activity on the "/classDetails" route with the entry's id.
 */
package com.garlanix.tg.teacher.ui.attendance.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.UserLoginManager;
import com.garlanix.tg.teacher.flutter.TGFlutterActivity;
import com.garlanix.tg.teacher.ui.attendance.bean.ResignListBean;

import io.flutter.embedding.android.FlutterFragmentActivity;

import java.util.HashMap;
import java.util.List;

public class RvToBeSigendAdapter extends RecyclerView.Adapter<RvToBeSigendAdapter.ViewHolder> {
    /**
     * Held by reference, not copied, so changes to the caller's list show up only after the
     * adapter is notified. A null list gives zero rows.
     */
    private List<ResignListBean.CourseTimeTables> courseTimeTables;
    /**
     * Used only to start the Flutter activity when a row is tapped.
     */
    private Context context;

    public RvToBeSigendAdapter(List<ResignListBean.CourseTimeTables> orderList,Context context) {
        this.courseTimeTables = orderList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return courseTimeTables == null ? 0 : courseTimeTables.size();
    }

    /**
     * Public and optional. It is checked for null on each tap, so leaving it unset still opens the
     * details screen.
     */
    public RvToBeSigendAdapter.OnClicks onClicks;


    public void setOnClicks(OnClicks onClicks){
        this.onClicks = onClicks;
    }
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final ResignListBean.CourseTimeTables courseTimeTable = courseTimeTables.get(position);
        // Concatenating with "" turns a null course name into the text "null" rather than
        // throwing.
        holder.tv_title.setText(courseTimeTable.getCourseName()+"");
        holder.tv_01.setText(courseTimeTable.getStartTimeStr()+"");
        // Role type 1 hides both the teacher text and its container. Any other value shows them,
        // so the else branch must set VISIBLE again for recycled rows.
        if (UserLoginManager.getInstance().getTeacherListBean().getRoleType() == 1) {
            holder.tv_02.setVisibility(View.GONE);
            holder.ll_teachers.setVisibility(View.GONE);

        } else {
            // Each name is followed by "、". For ["A", "B"] the loop builds "A、B、" and the else
            // branch below cuts the last character, giving "A、B".
            String teachers = "";
            if (courseTimeTable.getTeacherNames() != null && courseTimeTable.getTeacherNames().size() > 0) {
                for (int i = 0; i < courseTimeTable.getTeacherNames().size(); i++) {
                    teachers = teachers + courseTimeTable.getTeacherNames().get(i) + "、";
                }
            }
            // teachers starts as "" and only grows, so the null test never fires. Empty means no
            // names, which is shown as "无" in red.
            if (teachers == null || teachers.equals("")) {
                holder.tv_02.setTextColor(Color.parseColor("#E83636"));
                holder.tv_02.setText(""+"无");
                holder.tv_02.setVisibility(View.VISIBLE);
                holder.ll_teachers.setVisibility(View.VISIBLE);
            } else {
                holder.tv_02.setVisibility(View.VISIBLE);
                holder.ll_teachers.setVisibility(View.VISIBLE);
                // Removes only the trailing separator. This is safe because this branch runs only
                // when at least one name was added, so the length is at least one.
                holder.tv_02.setText(teachers.substring(0, teachers.length() - 1));
                // The colour is reset here because a recycled row may still carry the red from the
                // empty case.
                holder.tv_02.setTextColor(Color.parseColor("#333333"));
            }

        }
        // The count is turned into text first: passing a bare int to setText would be taken as a
        // string resource id.
        holder.tv_03.setText(""+courseTimeTable.getUnCheckCount());
        // The listener captures position and courseTimeTable as they were at bind time.
        holder.llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClicks != null) {
                    onClicks.onClick(position, courseTimeTable.getId());
                }
                HashMap<String,Object> param=new HashMap<>();
                param.put("id",courseTimeTable.getId());
                String route="/classDetails";
                // getParam combines the route and the id map into the string used as the initial
                // route. A new Flutter engine is built for every tap.
                String chache=TGFlutterActivity.getParam(route,param);
                context.startActivity(
                        new FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity.class)
                                .initialRoute(chache)
                                .build(context)
                );
            }
        });
    }

    @NonNull
    @Override
    public RvToBeSigendAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's layout params are read.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_to_be_sigend_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_01)
        TextView tv_01;
        @BindView(R.id.tv_02)
        TextView tv_02;
        @BindView(R.id.tv_03)
        TextView tv_03;
        @BindView(R.id.ll_all)
        LinearLayout llAll;
        @BindView(R.id.ll_teachers)
        LinearLayout ll_teachers;

        public ViewHolder(View itemView) {
            super(itemView);
            // The @BindView fields are package-private so the generated binding can assign them.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 小接口,点击回调
     */
    public interface OnClicks {
        void onClick(int position, long id);
    }
}
