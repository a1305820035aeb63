/*
 * Binds the four row views of a contact list ViewHolder from an inflated row, and clears them
 * again. The constructor looks up each view by id and puts it into the holder's field. unbind
 * nulls those fields and its own reference to the holder, so it can be called only once per
 * binding.
 */
package com.garlanix.tg.teacher.contact.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class ContactListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContactListAdapter.ViewHolder target;

  @UiThread
  public ContactListAdapter$ViewHolder_ViewBinding(ContactListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row layout lacks the id or the view has another
    // type, so the layout and the holder must stay in step.
    target.tvLetter = Utils.findRequiredViewAsType(source, R.id.tv_letter, "field 'tvLetter'", TextView.class);
    target.imgContactHeader = Utils.findRequiredViewAsType(source, R.id.img_contact_header, "field 'imgContactHeader'", ImageView.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvContactName'", TextView.class);
    target.tvContactGrade = Utils.findRequiredViewAsType(source, R.id.tv_contact_grade, "field 'tvContactGrade'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactListAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLetter = null;
    target.imgContactHeader = null;
    target.tvContactName = null;
    target.tvContactGrade = null;
  }
}
