/*
 * Binds the three views of a video list row into RvVideoListAdapter.ViewHolder's fields by id when
 * constructed, and clears those fields again in unbind.
 */
package com.garlanix.tg.teacher.college.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

/**
 * Provides Unbinder implementation for RvVideoListAdapter.ViewHolder.
 */
public class RvVideoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; it is set to null by the first unbind, which is how a
   * second call is detected.
   */
  private RvVideoListAdapter.ViewHolder target;

  @UiThread
  public RvVideoListAdapter$ViewHolder_ViewBinding(RvVideoListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, so the row layout must contain all three ids.
    target.llVideoItem = Utils.findRequiredViewAsType(source, R.id.ll_video_item, "field 'llVideoItem'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvVideoListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call fails the null check above
    // instead of silently running again.
    this.target = null;

    target.llVideoItem = null;
    target.tvTitle = null;
    target.ivCover = null;
  }
}
