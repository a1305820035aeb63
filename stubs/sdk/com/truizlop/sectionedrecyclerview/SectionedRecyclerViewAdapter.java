/* Stand-in for SectionedRecyclerViewAdapter (com.truizlop.sectionedrecyclerview), not served: maps adapter positions to section headers, rows and optional footers. */
package com.truizlop.sectionedrecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SectionedRecyclerViewAdapter<H extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = -1, TYPE_FOOTER = -2, TYPE_ITEM = -3;
    /** Per position: section, row within the section (-1 header, -2 footer). */
    private int[] mSection = new int[0], mRow = new int[0];

    private void setupIndices() {
        int count = 0, sections = getSectionCount();
        for (int s = 0; s < sections; s++) count += 1 + getItemCountForSection(s) + (hasFooterInSection(s) ? 1 : 0);
        mSection = new int[count];
        mRow = new int[count];
        int p = 0;
        for (int s = 0; s < sections; s++) {
            mSection[p] = s;
            mRow[p++] = TYPE_HEADER;
            for (int r = 0, n = getItemCountForSection(s); r < n; r++) {
                mSection[p] = s;
                mRow[p++] = r;
            }
            if (hasFooterInSection(s)) {
                mSection[p] = s;
                mRow[p++] = TYPE_FOOTER;
            }
        }
    }

    /** Recounted on every call, so the mapping follows the data without notifications. */
    @Override
    public int getItemCount() {
        setupIndices();
        return mSection.length;
    }

    @Override
    public int getItemViewType(int position) {
        // View types are fixed here at -1 for a header, -2 for a footer and -3 for a row, whereas
        // the library asks overridable per-section view type methods, which this stub does not
        // offer.
        return mRow[position] == TYPE_HEADER ? TYPE_HEADER : mRow[position] == TYPE_FOOTER ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) return onCreateSectionHeaderViewHolder(parent, viewType);
        if (viewType == TYPE_FOOTER) return onCreateSectionFooterViewHolder(parent, viewType);
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int section = mSection[position], row = mRow[position];
        if (row == TYPE_HEADER) onBindSectionHeaderViewHolder((H) holder, section);
        else if (row == TYPE_FOOTER) onBindSectionFooterViewHolder((F) holder, section);
        else onBindItemViewHolder((VH) holder, section, row);
    }

    protected abstract int getSectionCount();

    protected abstract int getItemCountForSection(int section);

    protected abstract boolean hasFooterInSection(int section);

    protected abstract H onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract F onCreateSectionFooterViewHolder(ViewGroup parent, int viewType);

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindSectionHeaderViewHolder(H holder, int section);

    protected abstract void onBindSectionFooterViewHolder(F holder, int section);

    protected abstract void onBindItemViewHolder(VH holder, int section, int position);
}
