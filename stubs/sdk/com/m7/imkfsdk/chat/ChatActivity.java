/* Stand-in for the 7moor customer-service SDK's chat screen (com.m7.imkfsdk.chat): with no service
 * cloud, a plain customer-service screen naming the visitor. */
package com.m7.imkfsdk.chat;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class ChatActivity extends Activity {
    public static final String EXTRA_USER_NAME = "userName";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setGravity(Gravity.CENTER);
        view.setText("在线客服\n" + getIntent().getStringExtra(EXTRA_USER_NAME));
        setContentView(view);
    }
}
