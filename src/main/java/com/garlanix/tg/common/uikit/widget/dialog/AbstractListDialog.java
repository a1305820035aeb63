/*
 * Base for dialogs that present a list of items of type T. Subclasses supply the adapter through
 * createAdapter and build the content in initContent, while callers hand in the items and an
 * item-click listener through the setters.
 */
package com.garlanix.tg.common.uikit.widget.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garlanix.tg.common.uikit.adapter.IAbstractAdapter;

import java.util.List;

public abstract class AbstractListDialog<T> extends BaseDialog {

    private IAbstractAdapter<T> adapter;
    private List<T> items;
    private OnDialogItemClickListener<T> itemClickListener;

    public AbstractListDialog(@NonNull Context context) {
        super(context);
    }

    public AbstractListDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected abstract IAbstractAdapter createAdapter();

    public void setItems(List<T> items) {
        this.items = items;
    }

    public void setOnDialogItemClickListener(OnDialogItemClickListener<T> listener) {
        this.itemClickListener = listener;
    }

    public interface OnDialogItemClickListener<T> {
        void onItemClick(int position, T item);
    }
}
