/*
 * Receives WeChat SDK callbacks through handleIntent and dispatches them. Messages opened from
 * WeChat are routed through RouteParseUtils. Auth codes either go out on EventBus for a logged-in
 * user or go to WeChatOauthManager. Mini-program results open PayMoneyNewActivity. onReq and
 * onResp share lastRespTime to drop a callback that arrives too soon after an earlier one, and
 * each response that passes that gate ends by finishing the activity.
 */
package com.garlanix.tg.teacher.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.garlanix.tg.parent.ui.pay.stratege.WxMiniProgramStratege;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.UserLoginManager;
import com.garlanix.tg.teacher.face.bean.ShowLoadingBean;
import com.garlanix.tg.teacher.face.bean.WxCodeBean;
import com.garlanix.tg.teacher.oauth.WeChatOauthManager;
import com.garlanix.tg.teacher.ui.pay.activity.BasePayMoneyAct;
import com.garlanix.tg.teacher.ui.pay.activity.PayMoneyNewActivity;
import com.garlanix.tg.teacher.utils.MySpUtils;
import com.garlanix.tg.teacher.utils.RouteParseUtils;
import com.garlanix.tg.teacher.utils.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class WXEntryActivity extends WXCallbackActivity {

    /**
     * Created in onCreate. onNewIntent relies on it already being set.
     */
    private IWXAPI api;

    //响应回调频率太高处理
    private long lastRespTime = 0; //上次响应时间(毫秒)
    /**
     * lastRespTime is shared by onReq and onResp. curRespTime only holds the latest clock reading.
     */
    private long curRespTime = 0;  //当前响应时间(毫秒)

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results so the UMeng share SDK can complete its own flows.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_w_x_entry);
        api = WXAPIFactory.createWXAPI(this, "app_id");
        // Handing the launch intent to the SDK leads it to call onReq or onResp on this activity.
        api.handleIntent(getIntent(), this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance receives later callbacks here rather than in onCreate, so they must be
        // handed to the SDK too.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // The first call stores the time and proceeds. A later call within 1000 ms of it clears
        // the stored time and is dropped. A call after that window proceeds without updating the
        // stored time. For example, with calls at t=0 and t=500 ms, the second returns early.
        if (lastRespTime != 0) {
            curRespTime = System.currentTimeMillis();
            if (curRespTime - lastRespTime < 1000) {
                lastRespTime = 0;
                return;
            }
        } else {
            //如果是第一次,先更新回调时间
            lastRespTime = System.currentTimeMillis();
        }
        if (baseReq.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX
                && (baseReq instanceof ShowMessageFromWX.Req)) {
            ShowMessageFromWX.Req messageReq = (ShowMessageFromWX.Req) baseReq;
            WXMediaMessage msg = messageReq.message;
            String messageExt = msg.messageExt;
            // messageExt carries the route string handed to RouteParseUtils.
            RouteParseUtils.parseRequestDetails(this, messageExt, true);
            this.finish();
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Timber.e("小程序支付回调结果new:==>" + baseResp);
        // Same gate as onReq but with a 2000 ms window. Because the field is shared, an onReq less
        // than 2 s earlier also suppresses this response.
        if (lastRespTime != 0) {
            curRespTime = System.currentTimeMillis();
            if (curRespTime - lastRespTime < 2000) {
                lastRespTime = 0;
                Log.d("这里的数据是", "处理连续两次回调问题");
                return;
            }
        } else {
            //如果是第一次,先更新回调时间
            lastRespTime = System.currentTimeMillis();
        }
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            switch (baseResp.errCode) {
                // Auth error codes other than these two get no action.
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtil.showToast("已取消授权");
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    // Reached only for COMMAND_SENDAUTH, whose success response is a
                    // SendAuth.Resp.
                    SendAuth.Resp wxResp = (SendAuth.Resp) baseResp;
                    String code = wxResp.code;
                    Log.d("这里的数据是", "1111" + code);
                    if (!TextUtils.isEmpty(code)) {
                        // A logged-in user gets a loading event and then the code event, in that
                        // order, for subscribers to bind the account. Otherwise the code goes
                        // straight to WeChatOauthManager.
                        if (UserLoginManager.getInstance().isLogin()) {
                            //已登录，走绑定微信接口
                            ShowLoadingBean showLoadingBean = new ShowLoadingBean();
                            showLoadingBean.setType(0);
                            EventBus.getDefault().post(showLoadingBean);
                            WxCodeBean wxCodeBean = new WxCodeBean();
                            wxCodeBean.setCode(code);
                            EventBus.getDefault().post(wxCodeBean);
                        } else {
                            Log.d("这里的数据是", "22222" + code);
                            WeChatOauthManager.getInstance().bindWeChat(this, code);
                        }
                    }
                    break;
            }
        }
        if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            String extMsg = ((WXLaunchMiniProgram.Resp) baseResp).extMsg;
            Timber.e("小程序支付回调结果:==>" + extMsg);
            // When the stored pay type is 6, the raw extMsg is passed under the BasePayMoneyAct
            // key and the method returns right after finishing. Otherwise only "true" or "false"
            // results are forwarded, under the WxMiniProgramStratege tag.
            if (MySpUtils.getPayType() == 6) {
                Intent intent = new Intent(this, PayMoneyNewActivity.class);
                intent.putExtra(BasePayMoneyAct.Companion.getPAY_RESULT(), extMsg);
                startActivity(intent);
                finish();
                return;
            } else if ("true".equalsIgnoreCase(extMsg)
                    || "false".equalsIgnoreCase(extMsg)) {
                Intent intent = new Intent(this, PayMoneyNewActivity.class);
                intent.putExtra(WxMiniProgramStratege.INSTANCE.getPayResultTag(), extMsg);
                startActivity(intent);
            }
        }

        // Every response not dropped by the gate ends here, including types with no handling
        // above.
        finish();
    }

}
