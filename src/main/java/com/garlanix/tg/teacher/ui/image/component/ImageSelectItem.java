/*
 * A grid cell that shows a local image thumbnail with a selection checkbox laid over it. Each
 * constructor inflates the item layout into the cell and keeps the context for later thumbnail
 * loads. setData always updates the checkbox from the item's isSelected flag. It reloads the
 * thumbnail only when the path differs from the item last shown, so a recycled cell showing the
 * same image skips the reload.
 */
package com.garlanix.tg.teacher.ui.image.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.leave.model.ImageItem;
import com.garlanix.tg.teacher.utils.image.ImageHelper;

public class ImageSelectItem extends FrameLayout {
    private static final String TAG = ImageSelectItem.class.getSimpleName();

    private Context mContext;
    private ImageView mImageView;
    private CheckBox mSelectBtn;
    private ImageItem imageItem;
    private String uuid;
    private Bitmap bitmap;

    public ImageSelectItem(Context context) {
        super(context);
        initView(context);
        // The context is stored after initView, which does not need it; setData uses it for
        // thumbnail loading.
        mContext = context;
    }

    public ImageSelectItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        mContext = context;
    }

    public ImageSelectItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        mContext = context;
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this cell as the root attaches the layout as a child and returns the cell
        // itself.
        View view = inflater.inflate(R.layout.item_image_select, this);
        mImageView = (ImageView) view.findViewById(R.id.image_item);
        mSelectBtn = (CheckBox) view.findViewById(R.id.image_select);
    }

    public void setCheckBoxUnShow() {
        // GONE removes the checkbox from the layout, not just from sight.
        mSelectBtn.setVisibility(View.GONE);
    }

    public void setChecked(boolean bool) {
        mSelectBtn.setChecked(bool);
    }

    public void setData(final ImageItem imageItem) {
        if (imageItem == null) {
            return;
        }
        // The checkbox is refreshed before the early return below, so a change in selection shows
        // even when the image is the same.
        mSelectBtn.setChecked(imageItem.isSelected);
        if (this.imageItem != null) {
            if (this.imageItem.imagePath.equals(imageItem.imagePath)) {
                return;
            }
        }

        this.imageItem = imageItem;
        // Requests a 300 by 300 thumbnail of the file at imagePath into the image view.
        ImageHelper.loadLocalThumb(mContext, imageItem.imagePath, mImageView, 300, 300);
    }
}
