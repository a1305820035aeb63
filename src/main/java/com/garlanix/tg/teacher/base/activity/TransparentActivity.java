/*
 * Screen with no layout opened from a push. It sends click feedback to the push SDK when an action
 * code is present, starts MainActivity and, if a "stringType" extra is routable, starts that
 * target too. Then it finishes itself.
 */
package com.garlanix.tg.teacher.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.StringUtils;
import com.igexin.sdk.PushManager;
import com.garlanix.tg.teacher.TeacherApplication;
import com.garlanix.tg.teacher.main.activity.MainActivity;
import com.garlanix.tg.teacher.utils.RouteParseUtils;

import java.util.UUID;

import timber.log.Timber;

/**
 * 透明的 activity 意图启动 main Activity .
 */
public class TransparentActivity extends BaseActivity {

    public static Intent getIntent(Context context) {
        // Intents built here carry no extras, so such launches only start MainActivity.
        Intent intent = new Intent(context, TransparentActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the feedback is guarded: any exception, such as a non-numeric gtaction, is printed
        // and routing still goes on.
        try {
            String str = this.getIntent().getStringExtra("gttask");
            String gtaction = this.getIntent().getStringExtra("gtaction");

            String yourclientid = PushManager.getInstance().getClientid(TeacherApplication.getContext());
            String toString = UUID.randomUUID().toString().replaceAll("-", "");
            // The id is the MD5 hex of task id, client id and a dashless random UUID, so it
            // differs per launch. Null parts join as "null".
            String newMessageid = EncryptUtils.encryptMD5ToString((str + yourclientid + toString).getBytes());
            Timber.e("TransparentActivity接受的数据：taskid："+str+",gtaction:"+gtaction+",clientid:"+yourclientid+",uuid:"+toString+",messageid:"+newMessageid);
            if (gtaction!=null){
                boolean result = PushManager.getInstance().sendFeedbackMessage(TeacherApplication.getContext(), str, newMessageid, Integer.parseInt(gtaction));
                Timber.e("gtaction回调结果:"+result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String stringType = getIntent().getStringExtra("stringType");

        // Started before the routed intent.
        startActivity(MainActivity.getIntent(this));

        Timber.e("接受的推送数据类型："+stringType);
        // A null or empty type skips routing.
        if (!StringUtils.isEmpty(stringType)) {
            Intent intent = RouteParseUtils.getTargetIntent(this, stringType);
            if (intent != null) {
                startActivity(intent);
            }
        }
        // Finishing right away leaves this screen out of the back stack.
        finish();
    }

    protected int getLayout() {
        return 0;
    }
}
