/*
 * Binds data to one list row by finding its child views by id, caching each lookup, and then
 * setting a property or listener on them. Each setter returns the holder so calls can be chained;
 * the setters ending in 2 do the work and the shorter names forward to them. Most setters cast the
 * found view to the widget type they need, so an id that points at another widget type fails with
 * a ClassCastException at call time, and an id that is not in the row gives a null view.
 */
package com.garlanix.tg.common.uikit.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Cache of child views keyed by view id, filled lazily by getView. A view that is found is
     * searched for only once; an id that finds nothing is stored as null and is searched for again
     * on the next call.
     */
    private final SparseArray<View> views;
    /**
     * Same object as itemView; every lookup starts from it.
     */
    public View convertView;

    protected BaseViewHolder(View itemView) {
        super(itemView);
        this.views = new SparseArray<>();
        convertView = itemView;
    }

    public BaseViewHolder setVisible(int viewId, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setAdapter2(int viewId, Adapter adapter) {
        ((AdapterView) getView(viewId)).setAdapter(adapter);
        return this;
    }

    public BaseViewHolder setAlpha2(int viewId, float alpha) {
        getView(viewId).setAlpha(alpha);
        return this;
    }

    public BaseViewHolder setBackgroundColor2(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public BaseViewHolder setBackgroundResource2(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
        return this;
    }

    public BaseViewHolder setChecked2(int viewId, boolean checked) {
        View view = getView(viewId);
        // Only CompoundButton and CheckedTextView carry a checked state here; for any other view
        // the call does nothing.
        if (view instanceof CompoundButton) {
            ((CompoundButton) view).setChecked(checked);
        } else if (view instanceof CheckedTextView) {
            ((CheckedTextView) view).setChecked(checked);
        }
        return this;
    }

    public BaseViewHolder setImageBitmap2(int viewId, Bitmap bitmap) {
        ((ImageView) getView(viewId)).setImageBitmap(bitmap);
        return this;
    }

    public BaseViewHolder setImageDrawable2(int viewId, Drawable drawable) {
        ((ImageView) getView(viewId)).setImageDrawable(drawable);
        return this;
    }

    public View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setImageResource2(int viewId, int resId) {
        ((ImageView) getView(viewId)).setImageResource(resId);
        return this;
    }

    public BaseViewHolder setMax2(int viewId, int max) {
        ((ProgressBar) getView(viewId)).setMax(max);
        return this;
    }

    public BaseViewHolder setOnCheckedChangeListener2(int viewId, CompoundButton.OnCheckedChangeListener listener) {
        ((CompoundButton) getView(viewId)).setOnCheckedChangeListener(listener);
        return this;
    }

    public BaseViewHolder setOnClickListener2(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public BaseViewHolder setOnItemChildClickListener(int viewId, BaseAdapter.OnItemChildClickListener listener) {
        View view = getView(viewId);
        // The holder is stored in the listener before it is attached, so a listener instance
        // shared by several holders refers to the one bound last.
        listener.viewHolder = this;
        view.setOnClickListener(listener);
        return this;
    }

    public BaseViewHolder setOnItemClickListener2(int viewId, AdapterView.OnItemClickListener listener) {
        ((AdapterView) getView(viewId)).setOnItemClickListener(listener);
        return this;
    }

    public BaseViewHolder setOnItemLongClickListener2(int viewId, AdapterView.OnItemLongClickListener listener) {
        ((AdapterView) getView(viewId)).setOnItemLongClickListener(listener);
        return this;
    }

    public BaseViewHolder setOnItemSelectedListener2(int viewId, AdapterView.OnItemSelectedListener listener) {
        ((AdapterView) getView(viewId)).setOnItemSelectedListener(listener);
        return this;
    }

    public BaseViewHolder setOnLongClickListener2(int viewId, View.OnLongClickListener listener) {
        getView(viewId).setOnLongClickListener(listener);
        return this;
    }

    public BaseViewHolder setOnItemChildLongClickListener(int viewId, BaseAdapter.OnItemChildLongClickListener listener) {
        View view = getView(viewId);
        // Same pattern as the click variant: the listener is given this holder, then attached for
        // long clicks.
        listener.viewHolder = this;
        view.setOnLongClickListener(listener);
        return this;
    }

    public BaseViewHolder setOnTouchListener2(int viewId, View.OnTouchListener listener) {
        getView(viewId).setOnTouchListener(listener);
        return this;
    }

    public BaseViewHolder setProgress2(int viewId, int progress) {
        ((ProgressBar) getView(viewId)).setProgress(progress);
        return this;
    }

    public BaseViewHolder setMaxAndProgress(int viewId, int progress, int max) {
        ProgressBar view = (ProgressBar) getView(viewId);
        // Max is set before progress because ProgressBar clamps progress to the current max: with
        // the default max of 100, progress 150 and max 200 set in the other order would end at
        // 100.
        view.setMax(max);
        view.setProgress(progress);
        return this;
    }

    public BaseViewHolder setRating2(int viewId, float rating) {
        ((RatingBar) getView(viewId)).setRating(rating);
        return this;
    }

    public BaseViewHolder setRatingAndMax(int viewId, float rating, int max) {
        RatingBar view = (RatingBar) getView(viewId);
        // Max goes first for the same reason, so the rating is not cut down to the previous max.
        view.setMax(max);
        view.setRating(rating);
        return this;
    }

    public BaseViewHolder setTag2(int viewId, int key, Object tag) {
        // The key must be a resource id, because View.setTag with a key throws
        // IllegalArgumentException for any other value.
        getView(viewId).setTag(key, tag);
        return this;
    }

    public BaseViewHolder setTagValue(int viewId, Object tag) {
        getView(viewId).setTag(tag);
        return this;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        // The unsuffixed setters only forward, so behaviour changes belong in the suffixed
        // methods.
        return setText2(viewId, text);
    }

    public BaseViewHolder setTextColor(int viewId, int color) {
        return setTextColor2(viewId, color);
    }

    public BaseViewHolder setImageResource(int viewId, int resId) {
        return setImageResource2(viewId, resId);
    }

    public BaseViewHolder setBackgroundResource(int viewId, int resId) {
        return setBackgroundResource2(viewId, resId);
    }

    public BaseViewHolder setBackgroundColor(int viewId, int color) {
        return setBackgroundColor2(viewId, color);
    }

    public BaseViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        return setOnClickListener2(viewId, listener);
    }

    public BaseViewHolder setText2(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public BaseViewHolder setTextColor2(int viewId, int color) {
        ((TextView) getView(viewId)).setTextColor(color);
        return this;
    }

}
