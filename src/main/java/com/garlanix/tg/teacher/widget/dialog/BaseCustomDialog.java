/*
 * Base for dialogs whose content comes from a subclass layout: the constructor inflates it, lets
 * the subclass bind its views, then makes the window transparent, positions it and sizes it. All
 * of this runs inside the constructor, so the abstract hooks are called before any subclass field
 * initializers have run and must not rely on subclass fields.
 */
package com.garlanix.tg.teacher.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.garlanix.tg.teacher.widget.MyCustomDialog;

/**
 * Dialog built from a layout: the constructor inflates requestLayoutId(), hands the view to
 * initDialogView and places the window by requestDialogGravity() with requestDialogWidth().
 */
public abstract class BaseCustomDialog extends Dialog {
    protected Context context;

    public BaseCustomDialog(Context context) {
        super(context);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent, so the root's layout width and height are dropped; the window
        // size set below decides instead.
        View view = LayoutInflater.from(context).inflate(requestLayoutId(), null);
        setContentView(view);
        initDialogView(view);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own shape show in place of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(requestDialogGravity().gravity);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = requestDialogWidth();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    public abstract int requestLayoutId();

    public abstract void initDialogView(View view);

    public MyCustomDialog.DialogGravity requestDialogGravity() {
        return MyCustomDialog.DialogGravity.CENTER;
    }

    public int requestDialogWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
