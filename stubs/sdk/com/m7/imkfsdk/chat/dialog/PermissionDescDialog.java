/* Stand-in for the 7moor customer-service SDK (com.m7.imkfsdk): a top dialog telling why a
 * permission is asked for. */
package com.m7.imkfsdk.chat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Lays out a white panel with the title above grey content text, and pins the dialog's window to
 * the top of the screen.
 */
public class PermissionDescDialog extends Dialog {
    public PermissionDescDialog(Context context, String title, String content) {
        super(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        TextView t = new TextView(context);
        t.setText(title);
        t.setTextSize(16);
        t.setTextColor(Color.BLACK);
        root.addView(t);
        TextView c = new TextView(context);
        c.setText(content);
        c.setTextColor(Color.DKGRAY);
        root.addView(c);
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.TOP);
        }
    }
}
