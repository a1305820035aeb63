/*
 * A non-cancelable dialog that asks for an ID card number and submits it. onCreate inflates the
 * layout and binds the views with ButterKnife, then initView fills in the message and sets how the
 * input field behaves. Clicks go through onViewClicked: close runs the optional DismissCallback
 * and dismisses, while confirm calls submitIdentity. submitIdentity validates the input, shows a
 * loading dialog and posts the number as JSON. On success it runs the same callback, dismisses the
 * dialog and toasts the server's message; on failure the dialog stays open.
 */
package com.garlanix.tg.teacher.mine.diaglog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.common.uikit.widget.dialog.LoadingDialog;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.api.TeacherApi;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.HttpSubscribe;
import com.garlanix.tg.teacher.http.model.HttpResult;
import com.garlanix.tg.teacher.main.bean.TeacherIdCardBean;
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager;
import com.garlanix.tg.teacher.utils.GsonUtils;
import com.garlanix.tg.teacher.utils.StringUtils;
import com.garlanix.tg.teacher.utils.ToastUtil;
import com.garlanix.tg.teacher.widget.dialog.DialogFactory;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class InputIdentityDialog extends Dialog {

    @BindView(R.id.et_teacher_identity)
    AppCompatEditText editText;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private Context mContext;
    /**
     * Supplies the text shown in tvMsg and is read by initView during onCreate, so it must not be
     * null.
     */
    private TeacherIdCardBean mTeacherIdCardBean;

    public InputIdentityDialog(@NonNull Context context, TeacherIdCardBean teacherIdCardBean) {
        super(context, R.style.dialog_common_new);
        mContext = context;
        mTeacherIdCardBean = teacherIdCardBean;
    }

    void initView() {
        tvMsg.setText(mTeacherIdCardBean.getIdCardNoMsg());

        // setRawInputType changes only the content type given to the keyboard; it leaves the
        // field's display transformation as it was.
        editText.setRawInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // The hint is cleared while the field has focus and restored when focus leaves it.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                editText.setHint("");
            } else {
                editText.setHint("请输入身份证号");
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_identity);
        // Binding must come before initView, which reads tvMsg and editText.
        ButterKnife.bind(this);
        // The back key and outside touches do not close the dialog; only the close icon or a
        // successful submit do.
        setCancelable(false);
        initView();
    }

    /**
     * et_teacher_identity is wired here but matches no case, so tapping the field only focuses it.
     */
    @OnClick({R.id.iv_close, R.id.tv_confirm, R.id.et_teacher_identity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // The callback runs before dismiss, so the owner learns of the close while the
                // dialog is still showing.
                if (dismissCallback != null) {
                    dismissCallback.callback();
                }
                dismiss();
                break;
            case R.id.tv_confirm:
                submitIdentity();
                break;
        }
    }

    public interface DismissCallback {
        void callback();
    }

    /**
     * Optional; when it is null, closing or a successful submit just dismisses the dialog.
     */
    DismissCallback dismissCallback;

    public void setDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    /**
     * Kept in a field so the asynchronous callbacks below can dismiss the same loading dialog they
     * showed.
     */
    LoadingDialog loadingDialog;

    void submitIdentity() {
        // Trimming makes whitespace-only input count as empty: "  " becomes "", shows the toast
        // and sends no request.
        String identity = this.editText.getText().toString().trim();
        if (StringUtils.isEmpty(identity)) {
            ToastUtil.showToast("请输入身份证号码");
            return;
        }
        loadingDialog = DialogFactory.getLoadingDialog(mContext);
        loadingDialog.show();
        // The request body is a one-key JSON object, idCardNo mapped to the trimmed input,
        // serialized by GsonUtils and sent with the JSON UTF-8 media type.
        Map<String, Object> map = new HashMap<>();
        map.put("idCardNo", identity);
        ServiceGenerager.createApi(TeacherApi.class).submitIdentity(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(map))).compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<HttpResult>() {
                    @Override
                    public void onFailed(Throwable e) {
                        // The loading dialog is closed on failure too, and the input dialog stays
                        // open with its text so the user can retry.
                        loadingDialog.dismiss();
                        ToastUtil.showToast(e.getMessage());
                    }

                    @Override
                    public void onSucceed(HttpResult response) {
                        // Success order: hide the loading dialog, notify the callback, close this
                        // dialog, then toast the server's message.
                        loadingDialog.dismiss();
                        if (dismissCallback != null) {
                            dismissCallback.callback();
                        }
                        dismiss();
                        ToastUtil.showToast(response.getMessage());
                    }
                });
    }

}
