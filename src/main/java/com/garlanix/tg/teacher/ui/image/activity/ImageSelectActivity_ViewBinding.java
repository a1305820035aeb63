/*
 * Binds the seven view fields of ImageSelectActivity to views looked up by resource id, and sets
 * them back to null on unbind. The one-argument constructor searches the activity's window decor
 * view. The two-argument constructor accepts any root view and assigns each field in turn, failing
 * if a required view is absent or has the wrong type. unbind may be called only once: it drops the
 * stored target first, so a second call throws.
 */
package com.garlanix.tg.teacher.ui.image.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class ImageSelectActivity_ViewBinding implements Unbinder {
  private ImageSelectActivity target;

  @UiThread
  public ImageSelectActivity_ViewBinding(ImageSelectActivity target) {
    // Passes the decor view so the lookups cover the whole activity layout, including the title
    // bar ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageSelectActivity_ViewBinding(ImageSelectActivity target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.title_bar_common_back, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_common_title, "field 'mTitle'", TextView.class);
    target.mSend = Utils.findRequiredViewAsType(source, R.id.title_bar_common_right_text, "field 'mSend'", TextView.class);
    target.mImageAlbum = Utils.findRequiredViewAsType(source, R.id.select_image_album, "field 'mImageAlbum'", TextView.class);
    target.mPreview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'mPreview'", TextView.class);
    target.mSelectedLayout = Utils.findRequiredViewAsType(source, R.id.album_select_layout, "field 'mSelectedLayout'", RelativeLayout.class);
    target.mChangeAlbumLayout = Utils.findRequiredViewAsType(source, R.id.change_album_area, "field 'mChangeAlbumLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageSelectActivity target = this.target;
    // A null target means an earlier unbind already ran, because that call nulled it before
    // clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mSend = null;
    target.mImageAlbum = null;
    target.mPreview = null;
    target.mSelectedLayout = null;
    target.mChangeAlbumLayout = null;
  }
}
