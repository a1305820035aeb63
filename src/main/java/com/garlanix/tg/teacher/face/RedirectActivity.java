/*
 * Turns a link opened from outside into the matching in-app page, then closes itself. onCreate
 * marks the window FLAG_SECURE, registers this activity with ActivityUtils, and passes the
 * launching intent to dispatch. dispatch parses the intent's URI into a Request with
 * RouteParseUtils and resolves it to a target intent. When this activity is the only one tracked,
 * MainActivity opens instead and gets the raw URI as its "target" extra.
 */
package com.garlanix.tg.teacher.face;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.garlanix.tg.teacher.main.activity.MainActivity;
import com.garlanix.tg.teacher.model.Request;
import com.garlanix.tg.teacher.utils.ActivityUtils;
import com.garlanix.tg.teacher.utils.RouteParseUtils;

/**
 * 中转页：解析传入的链接并跳转到对应页面
 */
public class RedirectActivity extends AppCompatActivity {

    /**
     * Every path ends in finish(): a null intent, a missing URI and an unresolved target all close
     * the page without opening anything.
     */
    protected void dispatch(Intent intent) {
        if (intent == null) {
            finish();
            return;
        }
        Uri uri = intent.getData();
        if (uri != null) {
            Request request = RouteParseUtils.parseRequest(intent.getData());
            Intent targetIntent = RouteParseUtils.getTargetIntent(this, request.getAction(),
                    request.getParams(), true);
            if (targetIntent != null) {
                // 只有当前页面时，先打开主页并把目标交给主页处理
                if (ActivityUtils.getSize() - 1 == 0) {
                    Intent intent1 = MainActivity.getIntent(this);
                    intent1.putExtra("target", uri.toString());
                    startActivity(intent1);
                } else {
                    startActivity(targetIntent);
                }
            }
        }
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Registration must come before dispatch, so that the size check counts this activity
        // itself; a size of 1 then means nothing else is open.
        ActivityUtils.addActivity(this);
        dispatch(getIntent());
    }
}
