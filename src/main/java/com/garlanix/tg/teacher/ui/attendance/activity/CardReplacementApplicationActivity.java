/*
 * Card replacement application screen for one record id. On start it binds views, sizes the
 * status-bar spacer, asks the presenter to check the record and fills the time field with the
 * current minute. The getMakeUCheckToMakeUpSuccess callback then shows the lesson and school,
 * replaces the time with the lesson start, and stores the start and end bounds that the time
 * picker uses. Confirm requires a non-empty reason, parses the displayed time back to epoch
 * milliseconds and submits it with the id. A successful submit sets RESULT_OK and closes the
 * screen.
 */
package com.garlanix.tg.teacher.ui.attendance.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.activity.MVPActivity;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.ui.attendance.bean.CardReplacementBean;
import com.garlanix.tg.teacher.ui.attendance.bean.CheckToMakeUpBean;
import com.garlanix.tg.teacher.ui.attendance.contract.CardReplacementApplicationContract;
import com.garlanix.tg.teacher.ui.attendance.presenter.CardReplacementApplicationPresenter;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 补卡申请
 */
public class CardReplacementApplicationActivity extends MVPActivity<CardReplacementApplicationPresenter> implements CardReplacementApplicationContract.View {

    @BindView(R.id.img_tab_bar)
    ImageView imgTabBar;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_text_count)
    TextView tvTextCount;
    @BindView(R.id.tv_card_replacement_time)
    TextView tvCardReplacementTime;


    /**
     * Record id from the launch intent; it is sent in both the check request and the apply
     * request.
     */
    private String id = "";


    /**
     * Zero-padded parts of the current date and time, used only to build the initial text of the
     * time field.
     */
    private String yearStr = "";
    private String monthStr = "";
    private String dayStr = "";
    private String hourStr = "";
    private String minStr = "";

    /**
     * Lesson bounds in epoch milliseconds from the check response; they stay 0 until it arrives
     * and feed the picker's limits.
     */
    private Long timetableStartTime = 0l;
    private Long timetableEndTime = 0l;

    /**
     * Captured when the activity object is created; its fields seed the initial time text.
     */
    Calendar selectedDate1 = Calendar.getInstance();
    private Long timeLong = 0l;
    /**
     * The id extra is read back under the same key in initEventAndData.
     */
    public static Intent getIntent(Context context, String id) {
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.setClass(context, CardReplacementApplicationActivity.class);
        return intent;
    }

    @Override
    public void getMakeUpGetSuccess(boolean isSuccess, CardReplacementBean cardReplacementBean, RequestError error) {

    }

    @Override
    public void getMakeUApplySuccess(boolean isSuccess, CardReplacementBean cardReplacementBean, RequestError error) {
        if (isSuccess) {
            Toast.makeText(this, "申请已经提交", Toast.LENGTH_SHORT).show();
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void getMakeUCheckToMakeUpSuccess(boolean isSuccess, CheckToMakeUpBean checkToMakeUpBean, RequestError error) {
        if (isSuccess) {
            // A successful response with no body leaves the bounds and the initial time untouched.
            if (checkToMakeUpBean == null) {
                return;
            }
            timetableStartTime = checkToMakeUpBean.getTimetableStartTime();
            timetableEndTime = checkToMakeUpBean.getTimetableEndTime();

            tvClassName.setText(checkToMakeUpBean.getLesson() + "");
            tvTime.setText(checkToMakeUpBean.getSchoolName() + " ");
            // Overwrites the current-time default with the lesson start, which confirm will submit
            // unless the user picks another time.
            tvCardReplacementTime.setText(getStringTime(checkToMakeUpBean.getTimetableStartTime(), 1));
        }
    }

    private void setTabBarHeight() {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) imgTabBar.getLayoutParams();
        linearParams.height = getStateBar();
        imgTabBar.setLayoutParams(linearParams);
    }

    /**
     * Looks up the platform status_bar_height dimension by name; getIdentifier returns 0 when it
     * is absent, and the spacer then gets height 0.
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
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_card_replacement_application;
    }

    @Override
    protected void initEventAndData() {
        ButterKnife.bind(this);
        setTabBarHeight();

        // Must be read before the check call below, which sends this id.
        this.id = getIntent().getStringExtra("id");
        if (mPresenter != null) {
            mPresenter.getMakeUCheckToMakeUp(this, id);
        }

        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the running length against 100, e.g. 37 typed characters display "37/100";
                // this only updates the counter.
                tvTextCount.setText(charSequence.length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Calendar months are zero-based, so 1 is added before padding: in January MONTH is 0 and
        // monthStr becomes "01". Days, hours and minutes below 10 get a leading zero the same way,
        // e.g. minute 5 becomes "05".
        monthStr = (selectedDate1.get(Calendar.MONTH) + 1) < 10 ? "0" + (selectedDate1.get(Calendar.MONTH) + 1) : (selectedDate1.get(Calendar.MONTH) + 1) + "";
        dayStr = selectedDate1.get(Calendar.DATE) < 10 ? "0" + selectedDate1.get(Calendar.DATE) : selectedDate1.get(Calendar.DATE) + "";
        yearStr = selectedDate1.get(Calendar.YEAR) + "";

        hourStr = selectedDate1.get(Calendar.HOUR_OF_DAY) < 10 ? "0" + selectedDate1.get(Calendar.HOUR_OF_DAY) : selectedDate1.get(Calendar.HOUR_OF_DAY) + "";
        minStr = selectedDate1.get(Calendar.MINUTE) < 10 ? "0" + selectedDate1.get(Calendar.MINUTE) : selectedDate1.get(Calendar.MINUTE) + "";
        // The text follows the yyyy-MM-dd HH:mm pattern that getTimestamp parses when confirm is
        // pressed.
        tvCardReplacementTime.setText(yearStr + "-" + monthStr + "-" + dayStr + " " + hourStr + ":" + minStr);
    }

    @OnClick({R.id.img_back, R.id.tv_card_replacement_time, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_card_replacement_time:
                showTimeNew();
                break;
            case R.id.tv_confirm:
                // An empty reason shows a toast and returns without calling the presenter.
                if (editContent.getText().toString() == null || editContent.getText().toString().equals("")) {
                    Toast.makeText(this, "请填写申请理由", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mPresenter != null) {
                    // The time sent is read back from the displayed text, so whatever the picker
                    // or the check response last wrote is submitted to the minute. It is converted
                    // to a decimal string.
                    mPresenter.getMakeUApply(this, id, editContent.getText().toString(), getTimestamp(tvCardReplacementTime.getText().toString()) + "");
                }
                break;
        }
    }

    /**
     * 新版本的时间选择器
     */
    private void showTimeNew() {
        // Limits the hours-and-minutes picker to the range from one hour before the lesson start
        // through the lesson end. For example, a 10:00–10:45 lesson allows 09:00–10:45. The title
        // shows the lesson start date.
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setType(Type.HOURS_MINS)
                .setCyclic(false)
                .setTitleStringId(getStringTime(timetableStartTime, 0))
                .setThemeColor(Color.parseColor("#0664F4"))
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        tvCardReplacementTime.setText(getStringTime(millseconds, 1));
                    }
                }).setMinMillseconds(timetableStartTime - 1000 * 60 * 60)
                .setMaxMillseconds(timetableEndTime).build();

        mDialogAll.show(getSupportFragmentManager(), "HOURS_MINS");
    }

    /**
     * Formats epoch milliseconds in the default time zone: type 0 gives the date, 1 the date and
     * time to the minute, and 2 the time only. Any other type returns null.
     */
    public String getStringTime(Long mringtimes, int type) {
        if (type == 0) {
            SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd");
            return sdr.format(mringtimes);
        } else if (type == 1) {
            SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdr.format(mringtimes);
        } else if (type == 2) {
            SimpleDateFormat sdr = new SimpleDateFormat("HH:mm");
            return sdr.format(mringtimes);
        }

        return null;
    }

    /**
     * Inverse of getStringTime type 1: it parses yyyy-MM-dd HH:mm in the default time zone and
     * returns epoch milliseconds at the start of that minute, or null when the text does not
     * parse.
     */
    public Long getTimestamp(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");//设置日期格式
        String date = time;
        Long l = null;
        Date d;
        try {
            d = sdf.parse(date);
            l = d.getTime();
            return l;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return l;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
