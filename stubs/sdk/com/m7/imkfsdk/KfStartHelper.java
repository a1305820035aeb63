/* Stand-in for the 7moor customer-service SDK (com.m7.imkfsdk), which is not served and whose
 * service cloud is not rebuilt: starting the chat opens the plain chat screen for the visitor. */
package com.m7.imkfsdk;

import android.app.Activity;
import android.content.Intent;

import com.m7.imkfsdk.chat.ChatActivity;

public class KfStartHelper {
    private final Activity activity;

    public KfStartHelper(Activity activity) {
        this.activity = activity;
    }

    public void initSdkChat(String accessId, String userName, String userId) {
        activity.startActivity(new Intent(activity, ChatActivity.class).putExtra(ChatActivity.EXTRA_USER_NAME, userName));
    }
}
